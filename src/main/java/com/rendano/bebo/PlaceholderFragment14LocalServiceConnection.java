package com.rendano.bebo;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.Toast;

/**
 * Keeps the static MainActivity.mBoundService in step with this binding, so every fragment reading
 * that shared field sees the same service, or null once disconnected.
 */
class PlaceholderFragment14LocalServiceConnection implements ServiceConnection {
  final MainActivity.PlaceholderFragment14 fragment;

  PlaceholderFragment14LocalServiceConnection(final MainActivity.PlaceholderFragment14 fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onServiceConnected(ComponentName className, IBinder service) {
    // This is called when the connection with the service has been
    // established; the binder gives direct access to the local service.
    MainActivity.mBoundService = ((LocalService.LocalBinder)service).getServerInstance();
  }

  @Override
  public void onServiceDisconnected(ComponentName className) {
    // This is called when the connection with the service has been
    // unexpectedly disconnected.
    MainActivity.mBoundService = null;

    // The toast shows this literal text, not a string resource.
    Toast.makeText(fragment.getActivity(), "local_service_disconnected", Toast.LENGTH_SHORT)
        .show();
  }

};
