package com.rendano.bebo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.rendano.videoyoutubeplaylistplayer.R;

import java.util.HashMap;

/**
 * Asks what to do with a video: play it, add it to the queue or preload it. The pressed button's
 * id goes back through connection.onDialog.
 */
public class DialogLogin extends Dialog implements View.OnClickListener {
	private final connection mConnection;
	private final HashMap<String, String> mItem;

	public DialogLogin(Context context, connection mConnection, HashMap<String, String> item) {
		super(context);
		this.mConnection = mConnection;
		this.mItem = item;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_login);
		((TextView) findViewById(R.id.title)).setText(mItem.get("title"));
		findViewById(R.id.play).setOnClickListener(this);
		findViewById(R.id.queue).setOnClickListener(this);
		findViewById(R.id.preloding).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		mConnection.onDialog(v.getId(), mItem);
		dismiss();
	}
}
