/*
 * Hosts the app's main screen: a tab pager whose pages are chosen by title (Home, Search and,
 * unless utls.CheckFirst is true, a third page), an action-bar search view backed by recent-query
 * suggestions, ad banners, and a sliding-up panel that holds the player. A tapped list item either
 * opens a playlist GridFragment in R.id.container or, for other items, opens DialogLogin. onDialog
 * takes a chosen id with an item and either starts playback through addnewfragment, queues the
 * item for caching, or appends it to the play queue. Playback state is shared through static
 * fields: mQueue holds the queued items, while mBoundService and mIsBound track the LocalService
 * binding. The player panel is PlaceholderFragment on SDK 16 and above and PlaceholderFragment14
 * below it, both tagged newfragment in R.id.container2; each starts with the last queued item,
 * steps through mQueue by index, and hands its MediaPlayer to the bound service when paused or
 * stopped.
 */
package com.rendano.bebo;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.CursorWrapper;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.SearchRecentSuggestions;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ScaleGestureDetector;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.Mata.playervxm.Mediaplayertube;
import com.Mata.playervxm.Playerlestiner;
import com.Mata.playervxm.VideoView;
import com.Mata.playervxm.VideoViewEx13;
import com.Mata.playervxm.VideoViewEx14;
import com.Mata.playervxm.VideoViewSurface;
import com.Mata.playervxm.YoutubeItem;
import com.Mata.playervxm.subtitles;
import com.andrew.apolloMod.ui.widgets.RepeatingImageButton;
import com.astuetz.PagerSlidingTabStrip;
import com.rendano.videoyoutubeplaylistplayer.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.vungle.publisher.EventListener;
import com.vungle.sdk.VunglePub;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * The activity is itself the listener for search text and suggestions, for the connection
 * callbacks (onItemClick, onDialog and others) that GridFragment receives through Setconnection,
 * for caching-adapter callbacks, for tab page changes and for two Vungle listener interfaces; many
 * of these methods are left empty, and the ones with bodies are the entry points below.
 */
@SuppressLint("NewApi") 
public class MainActivity extends ActionBarActivity implements SearchView.OnQueryTextListener, SearchView.OnSuggestionListener,connection,AdabterCashing.AdabterCashingListen,ViewPager.OnPageChangeListener,VunglePub.EventListener,EventListener{
	/**
	 * Process-wide Vungle publisher; onCreate initialises it with app_id and registers this
	 * activity as its event listener, onPause and onResume forward the lifecycle to it, and menu
	 * item 50 calls playAd.
	 */
	final com.vungle.publisher.VunglePub vunglePub = com.vungle.publisher.VunglePub.getInstance();
	final String app_id = "YOUR_VUNGLE_APP_ID";
	private SearchView searchView;
	/**
	 * Holds whichever GridFragment was created last: onItemClick assigns the playlist fragment and
	 * GoogleMusicAdapter.getItem assigns the search page, so its value depends on which of the two
	 * ran most recently.
	 */
	private GridFragment newFragment;
	/**
	 * Static play queue shared by the activity and both player fragments. Each entry is one item
	 * map read through the keys IdVedio, title, author and img. onItemClick creates it on the
	 * first non-playlist tap; addnewfragment and onDialog append to its end; the player fragments
	 * index it with postion, and their pagers show one page per entry.
	 */
	public static ArrayList<HashMap<String, String>> mQueue;
	private GoogleMusicAdapter adapter;
	/**
	 * Background applied by the previous changeColor call; null on the first call, after which it
	 * becomes the start layer of the next cross-fade.
	 */
	private Drawable oldBackground = null;
	private int currentColor = 0xFF666666;
	private ViewPager pager;
	private MenuItem searchItem;
	/**
	 * Last query submitted or picked from suggestions. GoogleMusicAdapter.getItem passes it to the
	 * Search page's GridFragment, so it is null until the first search, and the page is built
	 * again with the new value after showResult.
	 */
	private String queryMain;
	PagerSlidingTabStrip mSwipeyTabs;
	/**
	 * Tab titles, two or three entries set by InitPager; GoogleMusicAdapter takes its page count
	 * and titles from this array and chooses each page's fragment by comparing titles.
	 */
	private String CONTENT[];
	
	public interface sliding{
	    void onexpand();
	    void oncloppes();
	}
	/**
	 * Window features are requested before super.onCreate and setContentView, RevMob and Vungle
	 * are started, the tab pager is built, the sliding panel is wired so its slide offset drives
	 * the action bar and its expand and collapse events reach the player fragment, and the ad
	 * banner is added last.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestFeature must run before any content is set, or the framework throws; the overlay
		// feature lets the action bar float above the content instead of pushing it down.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		super.onCreate(savedInstanceState);
		// RevMob must be started before CreateAdMobBanner runs, because its failure fallback,
		// CreateRevMobBanner, reads Setting.revmob.
		Setting.revmob = RevMob.start(this);
		vunglePub.init(this, app_id);
		setContentView(R.layout.fragmentactivity_main);
		// Zero elevation drops the action bar's shadow above the tab strip.
		getSupportActionBar().setElevation(0);
		// InitPager assigns mSwipeyTabs, which changeColor styles from onPostCreate, so it has to
		// run here during onCreate.
		InitPager();
		
		slide=(SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
		slide.setEnableDragViewTouchEvents(true);
		utls.app_launched(MainActivity.this);
		vunglePub.setEventListener(this);
		// The panel's child at index 1 hosts the player container; it stays GONE until
		// addnewfragment makes it VISIBLE for the first item played.
		slide.getChildAt(1).setVisibility(View.GONE);
		slide.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
			
			@Override
			public void onPanelSlide(View panel, float slideOffset) {
				// The action bar is hidden while slideOffset is below 0.2 and shown from 0.2 up,
				// for example hidden at 0.1 and shown at 0.5; the isShowing checks skip calls that
				// would not change its state on each slide event.
				if(slideOffset<.2)
				{
					if(getSupportActionBar().isShowing())
					getSupportActionBar().hide();
				}
				else
				{
					if(!getSupportActionBar().isShowing())
					getSupportActionBar().show();
				}
			}
			
			@Override
			public void onPanelExpanded(View panel) {
				// Forwards the event to the player fragment tagged newfragment. The class is
				// picked by the same SDK test addnewfragment uses when adding it, so the cast
				// matches; before anything has played there is no such fragment and the event is
				// dropped.
				if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
		    	{
		    	   PlaceholderFragment f =(PlaceholderFragment) 
		    			   getSupportFragmentManager().findFragmentByTag("newfragment");
		    	   if(f!=null)
		    		   f.onPanelExpanded(panel);
		    	}
		    	else{
		    		PlaceholderFragment14 f =(PlaceholderFragment14) 
		    				getSupportFragmentManager().findFragmentByTag("newfragment");
		    		  if(f!=null)
		    		     f.onPanelExpanded(panel); 
		    	}
				
			}
			
			@Override
			public void onPanelCollapsed(View panel) {
				// Mirror of onPanelExpanded for the collapse event; the fragment then plays its
				// collapse animation and shows a video ad.
				if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
		    	{
		    	   PlaceholderFragment f =(PlaceholderFragment) 
		    			   getSupportFragmentManager().findFragmentByTag("newfragment");
		    	   if(f!=null)
		    		   f.onPanelCollapsed(panel);
		    	}
		    	else{
		    		PlaceholderFragment14 f =(PlaceholderFragment14) 
		    				getSupportFragmentManager().findFragmentByTag("newfragment");
		    		  if(f!=null)
		    		     f.onPanelCollapsed(panel); 
		    	}
				
			}
			
			// Anchoring needs no action.
			@Override
			public void onPanelAnchored(View panel) {
				
			}
		});
		// Runs after setContentView because CreateAdMobBanner looks up relativeLayout2 in the
		// inflated layout, and after RevMob.start as noted above.
		CreateAdMobBanner();
	}
	/**
	 * Applies the initial tab and action-bar colour once onCreate has built the tab strip.
	 */
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		changeColor(0xFF4796E6);
	}
	/**
	 * Colours the tab strip, with white text and indicator, and on Honeycomb and above gives the
	 * action bar a LayerDrawable of the colour over a transparent layer. The first call applies it
	 * at once; later calls build a TransitionDrawable from oldBackground to the new layer and
	 * cross-fade over 200 ms. Below Jelly Bean MR1 the drawable is not set directly but given
	 * drawableCallback, whose invalidateDrawable sets it on the action bar whenever the drawable
	 * invalidates itself.
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi") 
	private void changeColor(int newColor) {
		mSwipeyTabs.setBackgroundColor(newColor );
		mSwipeyTabs.setShouldExpand(true);
		mSwipeyTabs.requestLayout();
		mSwipeyTabs.requestFocus();
		mSwipeyTabs.setTextColor(Color.WHITE);
		mSwipeyTabs.setIndicatorColor(Color.WHITE);
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			Drawable colorDrawable = new ColorDrawable(newColor);
			Drawable bottomDrawable = new ColorDrawable(getResources().getColor(android.R.color.transparent));
			LayerDrawable ld = new LayerDrawable(new Drawable[] { colorDrawable, bottomDrawable });

			// Nothing to fade from on the first call, so the new layer is used as is.
			if (oldBackground == null) {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
					ld.setCallback(drawableCallback);
				} else {
					getSupportActionBar().setBackgroundDrawable(ld);
					getSupportActionBar().setSplitBackgroundDrawable(ld);
				}
			} else {
				// Layer 0 is the old background and layer 1 the new one; startTransition(200)
				// fades from the first to the second over 200 ms.
				TransitionDrawable td = new TransitionDrawable(new Drawable[] { oldBackground, ld });
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
					td.setCallback(drawableCallback);
				} else {
					getSupportActionBar().setBackgroundDrawable(td);
					getSupportActionBar().setSplitBackgroundDrawable(td);
				}
				td.startTransition(200);
			}
			// Saved so the next call can fade from this layer.
			oldBackground = ld;
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
		}
		currentColor = newColor;
	}
	 
	/**
	 * Inflates R.menu.main, wires the search view to this activity, and adds two items in code:
	 * item 50 with a white-tinted video icon, and submenu 80 whose entries 8 and 18 carry the rate
	 * and more strings. These numeric ids are the cases onOptionsItemSelected switches on, so
	 * changing one here needs the same change there.
	 */
	public boolean onCreateOptionsMenu(Menu menu) { 
		getMenuInflater().inflate(R.menu.main, menu);
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		searchItem = menu.findItem(R.id.menu_searc);
		searchItem.setIcon(R.drawable.ic_search_white_24dp);
		searchView = (SearchView)MenuItemCompat.getActionView(searchItem);
		// If the searchable configuration cannot be read, the exception is printed and the menu is
		// still built, only without that configuration.
		try{
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		searchView.setFocusable(false);
		searchView.setOnSuggestionListener(this);
		searchView.setOnQueryTextListener(this);
		searchView.setOnSuggestionListener(this);
		
		// Query refinement lets the user copy a suggestion into the query box to edit it before
		// submitting.
		searchView.setQueryRefinementEnabled(true);
		
			MenuItem videoAdItem = menu.add(0,50,2, null);
			
			// The colour filter tints the drawable in place; SRC_IN keeps only the icon's shape,
			// filled white.
			Drawable d = getResources().getDrawable(R.drawable.video);
			d.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
			videoAdItem.setIcon(d);
			MenuItemCompat.setShowAsAction(videoAdItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
			
		SubMenu subMenu = menu.addSubMenu(0,80,2, null);
		
		
		
		searchView.setQueryHint("");
		// Keeps the soft keyboard hidden when the window gains focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		subMenu.add(0, 8, 8, getResources().getString(R.string.rate));
		subMenu.add(0, 18, 18, getResources().getString(R.string.more));
		
		// getItem returns the item that stands for the submenu in the action bar; it gets the
		// overflow icon and shows in the bar when there is room.
		MenuItem subMenuItem=subMenu.getItem();
		Drawable d1 = getResources().getDrawable(R.drawable.ic_more_vert_white_24dp);
		subMenuItem.setIcon(d1);
		MenuItemCompat.setShowAsAction(subMenuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		
		return super.onCreateOptionsMenu(menu);
	}
	/**
	 * Returning true suppresses SearchView's default of rewriting the query when a suggestion is
	 * highlighted with the keypad.
	 */
	@Override
	public boolean onSuggestionSelect(int position) {
		return true;
	}
	
	/**
	 * Dispatches the ids added in onCreateOptionsMenu and those from the inflated menu. Items 8
	 * and 18 return true directly; every other branch returns whatever the superclass returns.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		int id=item.getItemId();
		boolean b=true;
		switch (id) {
		// Item 50 plays a Vungle video ad.
		case 50:
			vunglePub.playAd();
			b=super.onOptionsItemSelected(item);
            break;
		// Item 7 replaces R.id.container with the settings fragment, tagged newfragmentmain and
		// not added to the back stack.
		case 7:
			getSupportFragmentManager().beginTransaction()
			.replace(R.id.container, new settings(), "newfragmentmain") 
			.commit();
			b=super.onOptionsItemSelected(item);
			 break;
		case 8:
			// Opens this package's market details page through an ACTION_VIEW intent with the
			// market scheme.
			Uri uri = Uri.parse("market://details?id="+getPackageName());
			Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(myAppLinkToMarket);
			break;
		case 18:
			// The authority and mode must match those in onQueryTextSubmit, so both address the
			// same history.
			SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this,
					DictionaryProvider.AUTHORITY, DictionaryProvider.MODE);
			suggestions.clearHistory();
			break;
		
		default:
			b=super.onOptionsItemSelected(item);
			break;
		}
		return b;
	}

	/**
	 * Reads SUGGEST_COLUMN_TEXT_1 of the tapped suggestion and submits it through setQuery with
	 * submit set to true, which reaches onQueryTextSubmit; returning true stops SearchView from
	 * firing its own search intent.
	 */
	@Override
	public boolean onSuggestionClick(int position) {
		CursorWrapper cursor = (CursorWrapper) searchView.getSuggestionsAdapter().getItem(position);

		int indexColumnSuggestion = cursor
				.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1);

		queryMain = cursor.getString(indexColumnSuggestion);
		searchView.setQuery(cursor.getString(indexColumnSuggestion), true);
		return true;
	}

	/**
	 * Returning false leaves typing to SearchView's default handling, which includes updating the
	 * suggestions.
	 */
	@Override
	public boolean onQueryTextChange(String newText) {
		return false;
	}

	/**
	 * Saves the query into recent suggestions, refreshes the pager so the Search page is rebuilt
	 * with it, then titles the action bar with it, hides the keyboard and collapses the search
	 * item. Returning true marks the submit as handled.
	 */
	@Override
	public boolean onQueryTextSubmit(String query) {
		queryMain = query;
		SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this,
				DictionaryProvider.AUTHORITY, DictionaryProvider.MODE);
		suggestions.saveRecentQuery(query, null);
		showResult(query);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		getSupportActionBar().setTitle(queryMain);
		searchView.clearFocus();
		
		MenuItemCompat.collapseActionView(searchItem);
		return true;
	}
	/**
	 * Shared Mediaplayertube, created by the first player fragment that sets up its view and then
	 * kept for the process.
	 */
	public static Mediaplayertube medi;
	/**
	 * Relies on GoogleMusicAdapter.getItemPosition returning POSITION_NONE: notifyDataSetChanged
	 * then rebuilds every page, and the Search page reads the new queryMain. Index 1 is Search in
	 * both the two- and three-tab CONTENT.
	 */
	private void showResult(String query) {
		adapter.notifyDataSetChanged();
		pager.setCurrentItem(1, true);
	}
	/**
	 * Created while the activity is constructed, on the main thread, so drawableCallback's posts
	 * run there.
	 */
	private Handler handler = new Handler();
	private SlidingUpPanelLayout slide;
	/**
	 * Used below Jelly Bean MR1 in changeColor. It applies each redrawn drawable to the framework
	 * action bar and runs the drawable's scheduled frames, which TransitionDrawable needs for its
	 * fade, through handler.
	 */
	private Drawable.Callback drawableCallback = new Drawable.Callback() {
		@Override
		public void invalidateDrawable(Drawable who) {
			getActionBar().setBackgroundDrawable(who);
			getActionBar().setSplitBackgroundDrawable(who);
		}

		@Override
		public void scheduleDrawable(Drawable who, Runnable what, long when) {
			// when is an uptime in milliseconds, the same clock postAtTime uses.
			handler.postAtTime(what, when);
		}

		@Override
		public void unscheduleDrawable(Drawable who, Runnable what) {
			handler.removeCallbacks(what);
		}
	};

	
	/**
	 * Shows an ad through utls.ShowAds, then branches on the item's type. A playlist opens a
	 * GridFragment for its Idplaylist in R.id.container, reusing one already registered under that
	 * tag; any other item goes to DialogLogin together with this activity and the item map.
	 */
	@Override
	public void onItemClick(String ID, int pos,ArrayList<HashMap<String, String>> array) {
		utls.ShowAds(this);
		if(array.get(pos).get("type")!=null&&array.get(pos).get("type").equals("playlist"))
		{
			// Tag lookup by playlist id, so tapping the same playlist again reuses its fragment;
			// Setconnection is called only on a newly created one.
			newFragment = (GridFragment) getSupportFragmentManager().findFragmentByTag(array.get(pos).get("Idplaylist"));
			if (newFragment == null) {
			 newFragment = GridFragment.newInstance(array.get(pos).get("Idplaylist"),"GetPlayListVedioSearch",null,null,"GetPlayListVedioSearch",-1);
			newFragment.Setconnection(this);
			}
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		
			// Added to the back stack as new, so Back pops the playlist view.
			ft.replace(R.id.container, newFragment,array.get(pos).get("Idplaylist")).addToBackStack("new");
			ft.commit();
		}
		else
		{
			// mQueue must exist before any dialog choice appends to it, because addnewfragment and
			// onDialog call mQueue.add without a null check.
			if(mQueue==null)
				mQueue=new ArrayList<HashMap<String,String>>();
			new DialogLogin(this,this,array.get(pos)).show();
		}
	}

	/**
	 * List scrolling, action-bar visibility and cached-video callbacks need no action in this
	 * activity.
	 */
	@Override
	public void onScroll(ViewGroup view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void OnActionBarVisabilty(boolean b) {
		
	}

	@Override
	public void onItemClick(View view, int position, long id, List<YoutubeItemes> gg, VideoCash vd) {
		
	}

	@Override
	public void OnClickListener(int btnCancel, VideoCash vd) {
		
	}
	/**
	 * Static link to the bound LocalService, shared by both fragment classes. The fragments'
	 * onPause and onStop read it and skip the player handoff while it is null.
	 */
	static LocalService mBoundService;
	/**
	 * Static so one flag covers every player fragment: doBindService binds only when it is false
	 * and doUnbindService unbinds only when it is true, keeping binds and unbinds paired.
	 */
	public static boolean mIsBound;
	/**
	 * Starts playback of one item: shows and opens the panel, appends the item to mQueue, then
	 * either re-runs setupJazziness on the existing player fragment, which loads the new last
	 * entry, or adds a new player fragment tagged newfragment to R.id.container2. The panel is
	 * expanded 600 ms later.
	 */
	void addnewfragment(HashMap<String, String> array)
	{
		// Undoes the GONE set in onCreate.
		slide.getChildAt(1).setVisibility(View.VISIBLE);
		slide.showPane();
		// Must come before setupJazziness or the new fragment, since both play mQueue's last
		// entry.
		mQueue.add(array);
		if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
    	{
    	   PlaceholderFragment f =(PlaceholderFragment) 
    			   getSupportFragmentManager().findFragmentByTag("newfragment");
    	   if(f!=null)
    	   {
    	     // Reuses the open player; setupJazziness also calls doBindService, which does nothing
    	     // while mIsBound is true.
    	     f.setupJazziness(JazzyViewPager.TransitionEffect.Tablet,f.getView(), 0);  
    	   }
    	   else
    	   {
    		   // The panel reference goes in through newinstanse, and pos 0 through the arguments
    		   // that onCreateView reads.
    		   PlaceholderFragment ff =PlaceholderFragment.newinstanse(slide);
    		   Bundle b=new Bundle();
    		   b.putInt("pos", 0);
    		   ff.setArguments(b);
    		   // commit is asynchronous; the fragment's onCreateView runs later, with mQueue
    		   // already holding the new item.
    		   getSupportFragmentManager().beginTransaction().add(R.id.container2,	ff, "newfragment").commit();
    	   }
    		
    	}
    	else{
    		PlaceholderFragment14 f =(PlaceholderFragment14) 
    				getSupportFragmentManager().findFragmentByTag("newfragment");
    		  if(f!=null){
    			  f.setupJazziness(JazzyViewPager.TransitionEffect.Tablet,f.getView(), 0); }
    			else{
    				f= PlaceholderFragment14.newinstanse(slide);
    				 Bundle b=new Bundle();
		    		   b.putInt("pos", 0);
		    		   f.setArguments(b);
    				getSupportFragmentManager().beginTransaction().add(R.id.container2,	f, "newfragment").commit();
    			}
    		  
    	}
    	// Posted through a new Handler on the calling thread's looper, so the expand runs 600 ms
    	// after this method returns rather than during the transaction above.
    	new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
		    	slide.expandPane();				
			}
		}, 600);
	}
	/**
	 * Handles a choice returned with an item: R.id.play starts it in the player, R.id.preloding
	 * queues its IdVedio and title for caching, and any other id appends it to the play queue.
	 */
	@Override
	public void onDialog(long ID, HashMap<String, String> array) {
		if(ID==R.id.play){
			addnewfragment(array);
		}
		else if(ID==R.id.preloding)
		{
			// The caching adapter is shared through Setting and created on the first preload
			// request.
			if(Setting.mAdapter==null)
				Setting.mAdapter=new AdabterCashing(this, this);
			Setting.mAdapter.AddVedioCashing(array.get("IdVedio"),array.get("title"));
		}
		else {
		mQueue.add(array);
		// An open player's pager must be told that the queue under it grew.
		Fragment f = getSupportFragmentManager().findFragmentByTag("newfragment");
		PagerAdapter queue = f == null || f.getView() == null ? null
				: ((ViewPager) f.getView().findViewById(R.id.jazzy_pager)).getAdapter();
		if (queue != null)
			queue.notifyDataSetChanged();
		}
	}
	/**
	 * Adds a RevMob banner to relativeLayout2 and counts it in the rate_app preferences under
	 * countadsss, for example moving a stored 4 to 5. Setting.revmob must already be started,
	 * which onCreate does before the AdMob banner exists.
	 */
	void CreateRevMobBanner()
	{
		RelativeLayout lay=(RelativeLayout) findViewById(R.id.relativeLayout2);
		RevMobBanner banner=Setting.revmob.createBanner(this);
		SharedPreferences prefs = getSharedPreferences("rate_app", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = prefs.edit();
    	long launch_count=prefs.getLong("countadsss", 0);
    	lay.addView(banner);
		// commit writes synchronously, so the new count is stored when this returns.
		editor.putLong("countadsss",launch_count+1).commit();
	}
	/**
	 * Adds an AdMob smart banner to relativeLayout2. If that banner fails to load, a RevMob banner
	 * is also added to the same layout, once.
	 */
	void CreateAdMobBanner()
	{
		final RelativeLayout lay=(RelativeLayout) findViewById(R.id.relativeLayout2);
		AdView adView = new AdView(this);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");
		// SMART_BANNER sizes the banner to the screen width.
		adView.setAdSize(AdSize.SMART_BANNER);
		
		lay.addView(adView);
		
		AdRequest req = new AdRequest.Builder().build();
		adView.loadAd(req);
		// Fall back to a RevMob banner the first time the AdMob banner fails
		adView.setAdListener(new AdListener(){
			 // Per-listener flag, false at first: the first onAdFailedToLoad adds the RevMob
			 // banner and later failures on the same AdView add nothing.
			 boolean fallback;
			 @Override
			 public void onAdFailedToLoad(int errorCode) {
			 if (!fallback)
			 CreateRevMobBanner();
			 fallback = true;
			 }
			 });
	}
	@Override
	public void onVideoView(boolean vue, int temp, int t) {
		
	}

	@Override
	public void OnChangeAdabter(CashingDataSource database,String mCurrentFilter) {
		
		
	}

	/**
	 * System.gc only suggests a collection to the runtime.
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		System.gc();
	}

	/**
	 * Vungle is paused and resumed together with the activity.
	 */
	@Override
    protected void onPause() {
        super.onPause();
        vunglePub.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        vunglePub.onResume();
    }
    /**
     * Builds the tab pager. Tabs are Home, Search and down, or only Home and Search when
     * utls.CheckFirst is true; the adapter, tab strip and offscreen limit all follow that array,
     * so it must be set first.
     */
    public void InitPager() {
    	CONTENT =new String[]{
				getResources().getString(R.string.Home),
				getResources().getString(R.string.Search),
				getResources().getString(R.string.down)};
		if (utls.CheckFirst(this)) {
			
				 CONTENT =new String[]{
						getResources().getString(R.string.Home),
						getResources().getString(R.string.Search)};
		}

		adapter = new GoogleMusicAdapter(getSupportFragmentManager());
		
		pager = (ViewPager)findViewById(R.id.pager);
		pager.setAdapter(adapter);
		mSwipeyTabs=(PagerSlidingTabStrip)findViewById(R.id.swipey_tabs);
		// The strip installs itself as the pager's page listener in setViewPager and forwards
		// events to this delegate, so the activity hears page changes through the strip.
		mSwipeyTabs.setOnPageChangeListener(this);
		mSwipeyTabs.setViewPager(pager);
		pager.setCurrentItem(0, true);
		mSwipeyTabs.setShouldExpand(true);
		Typeface myTypeface=Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");
	
		// The indicator height is given in pixels.
		mSwipeyTabs.setIndicatorHeight(8);
		// Keeps every page alive: with three tabs the limit is 2, with two it is 1.
		pager.setOffscreenPageLimit(CONTENT.length-1);
	}
    @Override
	public void onPageScrollStateChanged(int position) {
		
	}
	@Override
	public void onPageScrolled(int position,
			float positionOffset, int positionOffsetPixels) {
		
	}
	@Override
	public void onPageSelected(int position) {
		
		Color.rgb((int) Math.floor(Math.random() * 0xFF) + 0,
				(int) Math.floor(Math.random() * 0xFF) + 0,
				(int) Math.floor(Math.random() * 0xFF) + 0);
	}
	/**
	 * Vungle ad events need no action here.
	 */
	@Override
	public void onVungleView(double arg0, double arg1) {
		
	}
	@Override
	public void onVungleAdEnd() {
	}

	@Override
	public void onVungleAdStart() {
		
	}

	@Override
	public void onAdEnd(boolean wasSuccessfulView) {
	}

	@Override
	public void onAdStart() {
		
	}

	@Override
	public void onAdUnavailable(String arg0) {
	}

	@Override
	public void onCachedAdAvailable() {
		
	}
	
	/**
	 * Fragment pages keyed by title: Search gets a new GridFragment searching queryMain, down gets
	 * ListYoutubeCash, and any other title, Home included, gets settings.
	 * FragmentStatePagerAdapter drops pages it no longer holds and restores their saved state when
	 * it recreates them.
	 */
	class GoogleMusicAdapter extends FragmentStatePagerAdapter {
	    private FragmentManager fr;
	    /**
	     * Position passed to the most recent getItem call.
	     */
	    int pos=-1;
	    public GoogleMusicAdapter(FragmentManager fm) {
	        super(fm);
	        fr=fm;
	    }
	    @Override
	    public Fragment getItem(int position) {
	    	pos=position;
	    	// Comparing titles keeps the mapping right for both CONTENT layouts.
	    	if(getPageTitle(position).equals(getResources().getString(R.string.Search)))
			{
	    		// Also reassigns the activity's newFragment; queryMain is null before the first
	    		// search.
	    		newFragment = GridFragment.newInstance(queryMain,"Search",null,getSupportFragmentManager(),"",-1);
				newFragment.Setconnection(MainActivity.this);
				return newFragment; 
			}
			else if(getPageTitle(position).equals(getResources().getString(R.string.down)))
			{
				return new ListYoutubeCash();
			}
			else{
				return new settings();
			}
	    }

	    @Override
	    public int getItemPosition(Object object){
	        // POSITION_NONE marks every page as changed, so notifyDataSetChanged destroys and
	        // recreates them all; showResult depends on this to rebuild the Search page.
	        return POSITION_NONE;
	    }
	    @Override
	    public CharSequence getPageTitle(int position) {
	      // position must be below CONTENT.length.
	      return CONTENT[position];
	    }
	 
	    @Override
	    public int getCount() {
	      return CONTENT.length;
	    }
	  }

	/**
	 * Shows a short toast naming the tab on each select, reselect and unselect.
	 */
	class MyTabListener implements ActionBar.TabListener {
		private Context context;

		MyTabListener(Context context) {
			this.context = context;
		}

		@Override
		public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
			Toast.makeText(context, tab.getText() + " Selected again", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
			Toast.makeText(context, tab.getText() + " Selected", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
			Toast.makeText(context, tab.getText() + " Unselected", Toast.LENGTH_SHORT).show();
		}
	}

   /**
    * Player panel for SDK 16 and above, built on VideoViewEx14. It plays the shared queue
    * mQueue, with postion as the current index. It hands playback to LocalService when the
    * fragment pauses or stops.
    */
   public static class PlaceholderFragment extends Fragment implements ViewPager.PageTransformer,Playerlestiner, RepeatingImageButton.RepeatListener, CompoundButton.OnCheckedChangeListener {
		 /**
		  * The same connection object is handed to bindService and unbindService, as Android
		  * matches the unbind by this instance.
		  */
		 private ServiceConnection mConnection = new LocalServiceConnection(this);
			/**
			 * Toggles the player between playing and paused; a null player is ignored. Each pager
			 * page's action_overflow button uses it.
			 */
			View.OnClickListener clic = new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (youtube_view.getPlayer() != null) {
						if (youtube_view.getPlayer().isPlaying())
							youtube_view.getPlayer().pause();
						else
							youtube_view.getPlayer().start();
					}
				}
			};
			/**
			 * Moves to the next queued item unless postion is already the last index, for example
			 * doing nothing at 2 with three items. The player is paused first, then the bottom bar
			 * is refreshed and the new id is loaded.
			 */
			View.OnClickListener clicnext = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (postion < mQueue.size() - 1) {
						if (youtube_view.getPlayer() != null && youtube_view.getPlayer().isPlaying())
							youtube_view.getPlayer().pause();
						postion++;
						setup(getView(), postion);
						youtube_view.SetIdVedio(mQueue.get(postion).get("IdVedio"),
								utls.getres(getActivity(), utls.getonline(getActivity())),
								utls.getresint(getActivity(), utls.getonline(getActivity())));
					}

				}
			};
			/**
			 * Mirror of clicnext going back one item; at index 0 nothing happens.
			 */
			View.OnClickListener clicprevious = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (postion > 0) {
						if (youtube_view.getPlayer() != null && youtube_view.getPlayer().isPlaying())
							youtube_view.getPlayer().pause();

						postion--;
						setup(getView(), postion);
						youtube_view.SetIdVedio(mQueue.get(postion).get("IdVedio"),
								utls.getres(getActivity(), utls.getonline(getActivity())),
								utls.getresint(getActivity(), utls.getonline(getActivity())));
					}

				}
			};
			/**
			 * Index into mQueue of the item playing; -1 until setupJazziness sets it to the last
			 * index.
			 */
			int postion = -1;
			JazzyViewPager mJazzy;
			private int pos;
			/**
			 * The panel is stored in a field rather than the arguments Bundle, so a copy the
			 * system rebuilds through the no-argument constructor has sliding null.
			 */
			public static PlaceholderFragment newinstanse(SlidingUpPanelLayout sliding)
			{
				PlaceholderFragment ff =new PlaceholderFragment();
				ff.sliding=sliding;
				return ff;
			}
			SlidingUpPanelLayout sliding;
			/**
			 * showNext moves the flipper one child on, wrapping at the end; collapse and expand
			 * differ only in their animation direction, and collapse also shows a video ad.
			 */
			public void onPanelCollapsed(View panel) {
				viewfliper.setInAnimation(getActivity(), R.anim.in_from_right);
				viewfliper.setOutAnimation(getActivity(), R.anim.out_from_left);
				viewfliper.showNext();
				utls.ShowVideoAd(getActivity());
		    }
		    public void onPanelExpanded(View panel) {
		    	viewfliper.setInAnimation(getActivity(), R.anim.in_from_left);
		    	viewfliper.setOutAnimation(getActivity(), R.anim.out_from_right);
		    	viewfliper.showNext();
		    }
			/**
			 * Inflates the player layout, tints the settings icon black for both settings buttons,
			 * and runs setupJazziness on the new view, which needs mQueue to hold an item;
			 * addnewfragment appends before adding this fragment.
			 */
			@Override
			public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
				View rootView = inflater.inflate(R.layout.audio_player, container,false);
				pos = getArguments().getInt("pos", 0);
				setting=((ImageButton)rootView.findViewById(R.id.ic_action_settings));
				setting2=((ImageButton)rootView.findViewById(R.id.ic_action_settings2));
				  action_overflow=((ImageButton)rootView.findViewById(R.id.action_overflow2));
				// The same Drawable goes to both buttons, so they share its colour filter.
				Drawable d = getResources().getDrawable(com.Mata.playervxm.R.drawable.ic_action_settings);
				d.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
				setting.setImageDrawable(d);
				setting2.setImageDrawable(d);
				setupJazziness(JazzyViewPager.TransitionEffect.Tablet,rootView,pos);
				return rootView;
			}
			/**
			 * Resets the player view and unbinds the service when the fragment is destroyed, so a
			 * new fragment binds again.
			 */
			@Override
			public void onDestroy() {
			   super.onDestroy();
			   youtube_view.SettypeSurface(0);
				youtube_view.resete();
				youtube_view.resetec();
				doUnbindService();
			}
			/**
			 * When CheckFirst is false and a queue exists, the player's MediaPlayer is handed to
			 * the bound service, which keeps playing the current title; until mBoundService has
			 * connected the player stays with the fragment. Without a queue the service is
			 * unbound; when CheckFirst is true the player is only paused.
			 */
			@Override
			public void onStop() {
				if (!utls.CheckFirst(getActivity())) {
					if(mQueue!=null){
					// The bind is asynchronous: before it completes there is no service to hand to.
					if(mBoundService!=null){
					mBoundService.SetMediaManegar(youtube_view.getPlayer().getMediaplayer());
					// postion was set by setupJazziness, so it indexes an existing entry here.
					mBoundService.play(mQueue.get(postion).get("title"),
					    		mQueue.get(postion).get("author"));
					}
					}
					else
						doUnbindService();
					
				} else {
					if(youtube_view!=null){
	    				youtube_view.Puase();
	    			}
				}
				super.onStop();
			}
			/**
			 * onPause runs before onStop, so with a connected service the handoff is made here and
			 * again in onStop.
			 */
			@Override
			public void onPause() {
				super.onPause();
				
				if (!utls.CheckFirst(getActivity())) {
					if(youtube_view!=null)
						youtube_view.SettypeSurface(3);
					// The bind is asynchronous: before it completes there is no service to hand to.
					if(mQueue!=null&&mBoundService!=null){
					mBoundService.SetMediaManegar(youtube_view.getPlayer().getMediaplayer());
					mBoundService.play(mQueue.get(postion).get("title"),
					    		mQueue.get(postion).get("author"));
					}
				} else {
					if(youtube_view!=null){
	    				youtube_view.Puase();
	    			}
				}
			}
			/**
			 * Fills the bottom bar of view from mQueue[position] and points its action_overflow at
			 * a play/pause listener. The peak meter animations are started here only while no
			 * pager page has started its own, that is while mPeakOneAnimationlast is null.
			 */
			void setup(View view,int position)
			{

				bottom_action_bar_track_name = (TextView) view.findViewById(R.id.bottom_action_bar_track_name);
				bottom_action_bar_artist_name = (TextView) view.findViewById(R.id.bottom_action_bar_artist_name);
				bottom_action_bar_album_art = (ImageView) view.findViewById(R.id.bottom_action_bar_album_art); 
				final ImageView mPeakOne = (ImageView) view.findViewById(R.id.peak_one);
				final ImageView mPeakTwo = (ImageView) view.findViewById(R.id.peak_two);
				action_overflown=(ImageButton)view.findViewById(R.id.action_overflow);
				action_overflown.setOnClickListener(new PlayPauseListener(this));
				mPeakOne.setImageResource(R.anim.peak_meter_1);
				mPeakTwo.setImageResource(R.anim.peak_meter_2);
				// The peak_meter resources must be animation lists, or these casts throw
				// ClassCastException.
				mPeakOneAnimation = (AnimationDrawable) mPeakOne.getDrawable();
				mPeakTwoAnimation = (AnimationDrawable) mPeakTwo.getDrawable();
				if(mPeakOneAnimationlast==null){
				mPeakOneAnimation.start();
				mPeakTwoAnimation.start();
				}
				bottom_action_bar_track_name.setText(mQueue.get(position).get("title"));
				bottom_action_bar_artist_name.setText(mQueue.get(position).get("author"));
				Glide.load(mQueue.get(position).get("img")).into(bottom_action_bar_album_art,1);
			}
			/**
			 * setup and MainAdapter.instantiateItem both overwrite these bottom-bar fields, so
			 * they point at whichever view was filled last.
			 */
			private ImageView bottom_action_bar_album_art;
			private TextView bottom_action_bar_track_name, bottom_action_bar_artist_name;
			private ImageButton action_overflow;
			VideoViewEx14 youtube_view;
			ImageButton play;
			TextView audio_player_text_border;
			private ViewFlipper viewfliper;
			private ImageButton setting;
			private ImageButton setting2;
			/**
			 * Built in OnresAvilable; null before the first list of formats arrives, which
			 * Onselectres checks.
			 */
			PopupMenu popup,popup2,popup3;
			AnimationDrawable mPeakOneAnimation,mPeakTwoAnimation;
			/**
			 * This fragment applies no per-page transform of its own.
			 */
			public void transformPage(View view, float position) {

			}
			/**
			 * Random index source for shuffle play that remembers its last pick.
			 */
			class Shuffler {
				private int mPrevious;
				private final Random mRandom = new Random();

				private Shuffler() {
				}

				// Picks a random index below interval, avoiding the previous pick when possible
				public int nextInt(final int interval) {
					// Trace: interval 3 with previous pick 1 redraws until the result is 0 or 2;
					// interval 1 returns 0, since the loop stops when interval is not above 1;
					// interval 0 or less returns interval itself. mPrevious starts at 0, so the
					// first pick from 2 or more items is never 0.
					int ret;
					if (interval > 0) {
				        do {
				            ret = mRandom.nextInt(interval);
				        } while (ret == mPrevious && interval > 1);
				    } else
				        ret = interval;
					mPrevious = ret;

					return ret;
				}
			}
			/**
			 * Pager over the queue with one page per mQueue entry. Its page count follows
			 * mQueue.size().
			 */
			private class MainAdapter extends PagerAdapter {
				private LayoutInflater inflater;

				public MainAdapter() {
					super();
					// Needs getActivity to be non-null, so the adapter can be built only while the
					// fragment is attached.
					inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				}

				@Override
				public CharSequence getPageTitle (int position)
				{
					
	                return (mQueue.get(position).get("title"));
				}

				@Override
				public Object instantiateItem(ViewGroup container, int position) {
					// Inflated without a parent; addView below attaches it with MATCH_PARENT in
					// both directions.
					View view = inflater.inflate(R.layout.itempager, null,false);
					TextView text = (TextView) view.findViewById(com.Mata.playervxm.R.id.textView1);
					bottom_action_bar_track_name = (TextView) view.findViewById(R.id.bottom_action_bar_track_name);
					bottom_action_bar_artist_name = (TextView) view.findViewById(R.id.bottom_action_bar_artist_name);
					bottom_action_bar_album_art = (ImageView) view.findViewById(R.id.bottom_action_bar_album_art); 
					final ImageView mPeakOne = (ImageView) view.findViewById(R.id.peak_one);
					final ImageView mPeakTwo = (ImageView) view.findViewById(R.id.peak_two);
					ImageButton action_overflow=(ImageButton)view.findViewById(R.id.action_overflow);
					action_overflow.setOnClickListener(clic);
					mPeakOne.setImageResource(R.anim.peak_meter_1);
					mPeakTwo.setImageResource(R.anim.peak_meter_2);
					mPeakOneAnimation = (AnimationDrawable) mPeakOne.getDrawable();
					mPeakTwoAnimation = (AnimationDrawable) mPeakTwo.getDrawable();
					// Stops the previously recorded page's meters before starting this page's,
					// then records this page's. ViewPager also instantiates neighbouring pages, so
					// the recorded pair belongs to the page instantiated last, which may not be
					// the one on screen.
					if(mPeakOneAnimationlast==null){
					mPeakOneAnimation.start();
					mPeakTwoAnimation.start();
					}
					else{
						mPeakOneAnimationlast.stop();
						mPeakTwoAnimationlast.stop();
						mPeakOneAnimation.start();
						mPeakTwoAnimation.start();
					}
					mPeakOneAnimationlast=mPeakOneAnimation;
					mPeakTwoAnimationlast=mPeakTwoAnimation;
					text.setGravity(Gravity.CENTER);
					text.setTextColor(Color.WHITE);
					text.setText("Page " + position);
					text.setText(mQueue.get(position).get("title"));
					text.setPadding(30, 30, 30, 30);

					// Each channel, alpha included, is the floor of a random value times 128 plus
					// 64, giving 64 to 191.
					int bg = Color.argb((int) Math.floor(Math.random() * 128) + 64,
							(int) Math.floor(Math.random() * 128) + 64,
							(int) Math.floor(Math.random() * 128) + 64,
							(int) Math.floor(Math.random() * 128) + 64);
					text.setBackgroundColor(bg);
					text.setVisibility(View.GONE);
					bottom_action_bar_track_name.setText(mQueue.get(position).get("title"));
					bottom_action_bar_artist_name.setText(mQueue.get(position).get("author"));
					Glide.load(mQueue.get(position).get("img")).into(bottom_action_bar_album_art,1);
					container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT);
					// Registers the view with JazzyViewPager by position; destroyItem looks it up
					// the same way.
					mJazzy.setObjectForPosition(view, position);
					
					return view;
				}

				@Override
				public void destroyItem(ViewGroup container, int position, Object obj) {
					// Stops the most recently recorded meters, which instantiateItem has set
					// before any page can be destroyed, then removes the view registered for
					// position.
					mPeakOneAnimationlast .stop();
					mPeakTwoAnimationlast .stop();
					container.removeView(mJazzy.findViewFromObject(position));
				}

				@Override
				public int getCount() {
					// Page count follows the queue; after mQueue grows, notifyDataSetChanged, as
					// onDialog calls it, lets the pager add the new page.
					return mQueue.size();
				}

				@Override
				public boolean isViewFromObject(View view, Object obj) {
					// A page may be wrapped in an OutlineContainer; then its first child is the
					// object instantiateItem returned.
					if (view instanceof OutlineContainer) {
						return ((OutlineContainer) view).getChildAt(0) == obj;
					} else {
						return view == obj;
					}
				}

			}

			/**
			 * Shuffle flag read by OnComplete.
			 */
			boolean mrand = false;
			public AnimationDrawable mPeakOneAnimationlast,mPeakTwoAnimationlast;
			Shuffler mRand = new Shuffler();

			/**
			 * Shuffle presses toggle mrand and swap its icon. Repeat presses cycle mrepete 0, 1,
			 * 2, 3, then back to 1: 1 restarts the same item on completion, 2 wraps from the last
			 * item to the first, and 0 or 3 advance until the last item.
			 */
			private View.OnClickListener clicrep = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ImageButton play2 = (ImageButton) v;
					if (v.getId() == R.id.audio_player_shuffle) {
						mrand = !mrand;
						if (mrand) {
							play2.setImageResource(R.drawable.ic_shuffle_white_36dp);
						} else {
							play2.setImageResource(R.drawable.ic_shuffle_black_36dp);
						}
					} else {
						mrepete++;
						if (mrepete > 3) {
							mrepete = 1;
							play2.setImageResource(R.drawable.ic_repeat_one_black_36dp);
						} else if (mrepete == 1) {
							play2.setImageResource(R.drawable.ic_repeat_one_black_36dp);
						} else if (mrepete == 2) {
							play2.setImageResource(R.drawable.ic_repeat_black_36dp);
						} else if (mrepete == 3) {
							play2.setImageResource(R.drawable.ic_replay_black_36dp);
						}
					}
				}
			};

			int mrepete = 0;
			/**
			 * Requests the bind once; BIND_AUTO_CREATE creates LocalService if it does not already
			 * exist. mIsBound is set at once, before the connection is delivered.
			 */
			void doBindService() {
			    if(!mIsBound){
			    // Establish a connection with the service.
			    getActivity().bindService(new Intent(getActivity(), 
			    		LocalService.class), mConnection, Context.BIND_AUTO_CREATE);
			    mIsBound = true;
			    }
			}

			/**
			 * Undoes the bind and resets the player view; with mIsBound false a call does nothing.
			 */
			void doUnbindService() {
			    if (mIsBound) {
			    	getActivity().unbindService(mConnection);
			        mIsBound = false;
			            youtube_view.SettypeSurface(0);
						youtube_view.resete();
						youtube_view.resetec();
			    }
			}
			/**
			 * Wires the player view, controls and queue pager, then starts the last queued item.
			 * mQueue must hold at least one entry, because index size()-1 is read directly.
			 */
			private void setupJazziness(JazzyViewPager.TransitionEffect effect,View rootView,int Position) {
				// Binding is requested each time setup runs; repeated calls stay at one bind
				// through mIsBound.
				doBindService();
				mJazzy = (JazzyViewPager) rootView.findViewById(R.id.jazzy_pager);
				youtube_view=(VideoViewEx14) rootView.findViewById(R.id.youtube_view);
				viewfliper=(ViewFlipper) rootView.findViewById(R.id.view_flipper);
				youtube_view.SetPlayerlestiner(this);
				audio_player_text_border =(TextView)rootView.findViewById(R.id.audio_player_track);
				// Shared player created once for the process and reused by later fragments.
				if(medi==null)
					medi=new Mediaplayertube(getActivity());
				youtube_view.DisableShow(true);
				audio_player_text_border.setTextColor(Color.WHITE);
				youtube_view.SetSeekExtrnal((SeekBar)rootView.findViewById(android.R.id.progress));
				youtube_view.SetTimerExtrnal((TextView)rootView.findViewById(R.id.audio_player_current_time),
						(TextView)rootView.findViewById(R.id.audio_player_total_time));
				play = (ImageButton) rootView.findViewById(R.id.audio_player_play);
				RepeatingImageButton audio_player_next = (RepeatingImageButton) rootView
						.findViewById(R.id.audio_player_next);
				RepeatingImageButton audio_player_prev = (RepeatingImageButton) rootView
						.findViewById(R.id.audio_player_prev);
				ImageButton audio_player_shuffle = (ImageButton) rootView
						.findViewById(R.id.audio_player_shuffle);
				ImageButton audio_player_repeat = (ImageButton) rootView
						.findViewById(R.id.audio_player_repeat);
				audio_player_shuffle.setOnClickListener(new RepeatShuffleListener(this));
				audio_player_repeat.setOnClickListener(new RepeatShuffleListener(this));
				// While next or previous is held, the buttons report repeats to onRepeat, which
				// seeks 2000 ms per call.
				audio_player_prev.setRepeatListener(this, 1000);
				audio_player_next.setRepeatListener(this, 1000);
				play.setOnClickListener(new PlayPauseListener(this));
				audio_player_next.setOnClickListener(new NextTrackListener(this));
			    audio_player_prev.setOnClickListener(new PreviousTrackListener(this));
				mJazzy.setTransitionEffect(effect);
				// The adapter is set before setCurrentItem, which does nothing without one.
				mJazzy.setAdapter(new MainAdapter());
				// The last item plays, so its page is shown.
				mJazzy.setCurrentItem(mQueue.size() - 1);
				mJazzy.setPageTransformer( false,this);
				
				// Selecting a page makes it the current item: postion moves to it, its video id is
				// loaded and the bottom bar is refreshed. This listener is set after
				// setCurrentItem above, so that first selection does not reach it.
				mJazzy.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageScrollStateChanged(int state) {
					}

					@Override
					public void onPageScrolled(int position,
							float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageSelected(int position) {
							postion=position;
							youtube_view.SetIdVedio(mQueue.get(postion).get("IdVedio"),
									utls.getres(getActivity(), utls.getonline(getActivity())),
									utls.getresint(getActivity(), utls.getonline(getActivity())));
                              setup(getView(),position);
					}
				});
				// Starts at the last queued entry, for example index 2 with three items, matching
				// the page shown above.
				postion=mQueue.size()-1;
				youtube_view.SetIdVedio(mQueue.get(mQueue.size() - 1).get("IdVedio"),
						utls.getres(getActivity(), utls.getonline(getActivity())),
						utls.getresint(getActivity(), utls.getonline(getActivity())));
				youtube_view.SettypeSurface(VideoView.StillAudio);
				mJazzy.setPageMargin(30);

				 // rootView is passed instead of getView, which stays null until onCreateView has
				 // returned.
				 setup(rootView,mQueue.size()-1);
			}

			@Override
			public void OnStart(String idvideo, MediaPlayer m) {
				
				      
			}

			@Override
			public void OnPlaypause(String idvedio, MediaPlayer m, boolean pause) {
			
			}

			@Override
			public void OnZoomPinch(float Spann, ScaleGestureDetector s) {
				
				
			}

			@Override
			public void OnPuase(String idvideo, MediaPlayer m) {
				
			}

			@Override
			public void OnStartLoading(String idvideo, MediaPlayer m) {
				
			}
			@Override
			public void OnEndLoading(String idvideo, MediaPlayer m) {
				
			}

			/**
			 * On completion: in shuffle mode a random index is loaded; otherwise mrepete 1
			 * restarts the same player, 2 steps forward and wraps to 0, and any other value steps
			 * forward but stops at the last item. With three items at index 2, mode 2 loads index
			 * 0 and modes 0 or 3 load nothing.
			 */
			@Override
			public void OnComplete(String idvideo, MediaPlayer m) {
				if (mrand) {
					// Draws from the whole queue, as NextTrackListener does. With 2 or more items
					// the pick differs from the previous pick; with 1 item it is always 0.
					postion = mRand.nextInt(mQueue.size());
					setup(getView(),postion);
					youtube_view.SetIdVedio(mQueue.get(postion).get("IdVedio"),
							utls.getres(getActivity(), utls.getonline(getActivity())),
							utls.getresint(getActivity(), utls.getonline(getActivity())));
				} else {
					// Restarts the finished MediaPlayer without reloading the item.
					if (mrepete == 1) {
						youtube_view.getPlayer().start();
					} else if (mrepete == 2) {
						if (postion == mQueue.size()-1) {
							postion = 0;
							setup(getView(),postion);
							youtube_view.SetIdVedio(mQueue.get(postion).get("IdVedio"),
									utls.getres(getActivity(), utls.getonline(getActivity())),
									utls.getresint(getActivity(), utls.getonline(getActivity())));
						} else {
							postion = postion + 1;
							setup(getView(),postion);
							youtube_view.SetIdVedio(mQueue.get(postion).get("IdVedio"),
									utls.getres(getActivity(), utls.getonline(getActivity())),
									utls.getresint(getActivity(), utls.getonline(getActivity())));
						}
					} else if (postion < mQueue.size()-1) {
						postion = postion + 1;
						setup(getView(),postion);
						youtube_view.SetIdVedio(mQueue.get(postion).get("IdVedio"),
								utls.getres(getActivity(), utls.getonline(getActivity())),
								utls.getresint(getActivity(), utls.getonline(getActivity())));
					}
				}
				
			}

			@Override
			public void OnPrepared(String idvideo, MediaPlayer m) {
			}

			@Override
			public void OnNext(String idvideo, MediaPlayer m, int mPosition) {
			}

			@Override
			public void OnPrevious(String idvideo, MediaPlayer m, int pos) {
				
			}

			@Override
			public void OnUpdatetime(String idvideo, MediaPlayer m) {

				
			}
			@Override
			public void OnGetListsubtitle(List<String> listlang) {
				
			}
			@Override
			public void OnGetsubtitle(subtitles subs) {
			}
			
			@Override
			public void onScaleBegin(ScaleGestureDetector detector) {
				
			}
			@Override
			public void onSavedimage(File pictureFile) {
			
			}
			PopupMenu.OnMenuItemClickListener pop3=new PopupMenu.OnMenuItemClickListener() {
				
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					return false;
				}
			};
			/**
			 * Reloads the current video id with the format constant and number paired to the
			 * chosen menu item; ids not listed change nothing. Returning false reports the click
			 * as not consumed.
			 */
			PopupMenu.OnMenuItemClickListener pop=new PopupMenu.OnMenuItemClickListener() {
				
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					   int id = item.getItemId();
						switch (id) {
					
						case VideoViewEx14.Res_E_login:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_E, 1440);
							break;
						case VideoViewEx14.Res_E:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_E, 480);
							break;
						case VideoViewEx14.Res_E_threegp:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_E_threegp, 144);
							break;
						case VideoViewEx14.Res_E_login2:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_E_login, 2160);
							break;
						case VideoViewEx14.Res_2D:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_2D, 540);
							break;
						case VideoViewEx14.Res_2C:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_2C, 360);
							break;
						case VideoViewEx14.Res_2B:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_2B, 240);
							break;
						case VideoViewEx14.Res_F:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_F, 720);
							break;
						case VideoViewEx14.Res_N:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_F, 1080);
							break;
						case VideoViewEx14.Res_N_E:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_N_E, 2160);
							break;
						default:
							break;
						}
						return false;
				}
			};
			/**
			 * Checks the item whose id equals format in each popup built so far; format must still
			 * be an item of each such popup, since findItem returns null for a missing id.
			 */
			@Override
			public void Onselectres(String url, int format) {
				if(popup!=null)
					popup.getMenu().findItem(format).setChecked(true);
				if(popup2!=null)
					popup2.getMenu().findItem(format).setChecked(true);
				
			}
			VideoViewEx14.VideoMediaController _videoMediaController;
			@Override
			public void OnresAvilable(List<YoutubeItem> urls,Object videoMediaController) {
				setting.setOnClickListener(new ShowPopupListener(this));
				setting2.setOnClickListener(new ShowPopup2Listener(this));
				action_overflow.setOnClickListener(new ShowPopup3Listener(this));
		        popup = new PopupMenu(getActivity(),setting);
		        popup2= new PopupMenu(getActivity(),setting2); 
		        popup3= new PopupMenu(getActivity(),action_overflow);
		        popup3.getMenu().add(0, 1, 0, getActivity().getResources().getString(R.string.clear));
		        popup3.setOnMenuItemClickListener(new SlidingPaneMenuListener(this));
                // The controller must be a VideoViewEx14.VideoMediaController, or this cast
                // throws.
                _videoMediaController=(VideoViewEx14.VideoMediaController) videoMediaController;
                _videoMediaController.RemoveUnnessaryRelutionMenu(popup);
                _videoMediaController.RemoveUnnessaryRelutionMenu(popup2);
		        popup.setOnMenuItemClickListener(pop);
		        popup2.setOnMenuItemClickListener(pop);
				
			}
			/**
			 * Seeks 2000 ms forward for the next button and 2000 ms back otherwise, from the
			 * position captured in onStartRepeat. From 10000 ms, three repeats on next seek to
			 * 12000, 14000 and 16000.
			 */
			@Override
			public void onRepeat(View v, long duration, int repeatcount) {
				 if (v.getId() == R.id.audio_player_next) {
		        	CurrentPosition = CurrentPosition + 2000;
		        	youtube_view.getPlayer().seekTo(CurrentPosition);
		        } else {
		        	CurrentPosition = CurrentPosition - 2000;
		        	youtube_view.getPlayer().seekTo(CurrentPosition);
		        }
				
			}
			// -1 means no seek repeat is in progress
			private int CurrentPosition = -1;
			ImageButton action_overflown;
		    /**
		     * Captures the playback position once per hold; later repeats work from
		     * CurrentPosition.
		     */
		    @Override
		    public void onStartRepeat() {
		        if (CurrentPosition == -1) {
		        	CurrentPosition = youtube_view.getPlayer().getCurrentPosition();
		        }
			}
	
			/**
			 * Clears the hold so the next onStartRepeat reads a fresh position.
			 */
			@Override
			public void onStopRepeat() {
				CurrentPosition = -1;
				
			}

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
			}

			@Override
			public void OnFullShow() {
				
			}

			@Override
			public void OnFullHide() {
				
			}

			@Override
			public void OnPressPlayList(ArrayList<HashMap<String, String>> aAdapter) {
				
			}
	    	
	    }

	/**
	 * Player panel used below SDK 16, built on VideoViewEx13 with the
	 * PlaceholderFragment14-prefixed listener classes. Queue handling, shuffle, repeat and the
	 * service handoff match PlaceholderFragment; unlike it, doUnbindService and onDestroy leave
	 * the player view as it is, and the surface type is set before the seek bar and timers are
	 * attached.
	 */
	public static class PlaceholderFragment14 extends Fragment implements ViewPager.PageTransformer,Playerlestiner, RepeatingImageButton.RepeatListener, CompoundButton.OnCheckedChangeListener {
		/**
		 * Passed to both bindService and unbindService; Android matches the unbind by this
		 * instance.
		 */
		private ServiceConnection mConnection = new PlaceholderFragment14LocalServiceConnection(this);
		/**
		 * Play/pause toggle for the pager pages' action_overflow button; a null player is ignored.
		 */
		View.OnClickListener clic = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				
				if(youtube_view.getPlayer()!=null){
					if(youtube_view.getPlayer().isPlaying())
						youtube_view.getPlayer().pause();
					else
						youtube_view.getPlayer().start();
				}
			}
		};
		/**
		 * Next item unless postion is at the last index; pauses, refreshes the bottom bar and
		 * loads the new id.
		 */
		View.OnClickListener clicnext = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				if (postion < mQueue.size()-1) {
					if(youtube_view.getPlayer()!=null&&youtube_view.getPlayer().isPlaying())
						youtube_view.getPlayer().pause();
						postion = postion + 1;
						setup(getView(),postion);
						youtube_view.SetIdVedio(mQueue.get(postion).get("IdVedio"),
								utls.getres(getActivity(), utls.getonline(getActivity())),
								utls.getresint(getActivity(), utls.getonline(getActivity())));
}
				
			}
		};
		/**
		 * Previous item unless postion is at index 0.
		 */
		View.OnClickListener clicprevious = new  View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				if (postion > 0) {
					if(youtube_view.getPlayer()!=null&&youtube_view.getPlayer().isPlaying())
						youtube_view.getPlayer().pause();
					   
			    postion = postion - 1;
				setup(getView(),postion);
				youtube_view.SetIdVedio(mQueue.get(postion).get("IdVedio"),
						utls.getres(getActivity(), utls.getonline(getActivity())),
						utls.getresint(getActivity(), utls.getonline(getActivity())));
				}
				
			}
		};
		/**
		 * Current mQueue index; -1 until setupJazziness sets it to the last index.
		 */
		int postion=-1;
		JazzyViewPager mJazzy;
		private int pos;
		/**
		 * As in PlaceholderFragment, the panel lives in a field, not in the arguments.
		 */
		public static PlaceholderFragment14 newinstanse(SlidingUpPanelLayout sliding)
		{
			PlaceholderFragment14 ff =new PlaceholderFragment14();
			ff.sliding=sliding;
			return ff;
		}
		SlidingUpPanelLayout sliding;
		/**
		 * Same flipper step as PlaceholderFragment, with a video ad on collapse.
		 */
		public void onPanelCollapsed(View panel) {
			viewfliper.setInAnimation(getActivity(), R.anim.in_from_right);
			viewfliper.setOutAnimation(getActivity(), R.anim.out_from_left);
			viewfliper.showNext();
			utls.ShowVideoAd(getActivity());
	    }
	    public void onPanelExpanded(View panel) {
	    	viewfliper.setInAnimation(getActivity(), R.anim.in_from_left);
	    	viewfliper.setOutAnimation(getActivity(), R.anim.out_from_right);
	    	viewfliper.showNext();
	    }
		/**
		 * Same view setup as PlaceholderFragment.onCreateView; mQueue must hold an item.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.audio_player, container,false);
			pos = getArguments().getInt("pos", 0);
			setting=((ImageButton)rootView.findViewById(R.id.ic_action_settings));
			setting2=((ImageButton)rootView.findViewById(R.id.ic_action_settings2));
			  action_overflow=((ImageButton)rootView.findViewById(R.id.action_overflow2));
			Drawable d = getResources().getDrawable(com.Mata.playervxm.R.drawable.ic_action_settings);
			d.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
			setting.setImageDrawable(d);
			setting2.setImageDrawable(d);
			setupJazziness(JazzyViewPager.TransitionEffect.Tablet,rootView,pos);
			return rootView;
		}

		  /**
		   * One bind at a time through the shared mIsBound flag.
		   */
		  void doBindService() {
			    
			    if (!mIsBound) {
			        getActivity().bindService(new Intent(getActivity(),
			                LocalService.class), mConnection, Context.BIND_AUTO_CREATE);
			        mIsBound = true;
			       
			    }
			}

			/**
			 * Unbinds only while mIsBound is true and leaves the player view untouched.
			 */
			void doUnbindService() {
			    if (mIsBound) {
			    	 getActivity().unbindService(mConnection);
				        mIsBound = false;
			    }
			}
			/**
			 * Unbinds the service when the fragment is destroyed, so a new fragment binds again.
			 */
			@Override
			public void onDestroy() {
				super.onDestroy();
				doUnbindService();
			}

			/**
			 * When CheckFirst is false and a queue exists, playback is handed to the bound
			 * service once mBoundService has connected. Without a queue the service is
			 * unbound; when CheckFirst is true the player is only paused.
			 */
			@Override
			public void onStop() {
				if (!utls.CheckFirst(getActivity())) {
					if(mQueue!=null){
					// The bind is asynchronous: before it completes there is no service to hand to.
					if(mBoundService!=null){
					mBoundService.SetMediaManegar(youtube_view.getPlayer().getMediaplayer());
					mBoundService.play(mQueue.get(postion).get("title"),
					    		mQueue.get(postion).get("author"));
					}
					}
					else
						doUnbindService();
					
				} else {
					if(youtube_view!=null){
	    				youtube_view.Puase();
	    			}
				}
				super.onStop();
			}
			/**
			 * Runs before onStop, so a connected service receives the handoff here and again in
			 * onStop.
			 */
			@Override
			public void onPause() {
				super.onPause();
				
				if (!utls.CheckFirst(getActivity())) {
					if(youtube_view!=null)
						youtube_view.SettypeSurface(3); 
					// The bind is asynchronous: before it completes there is no service to hand to.
					if(mQueue!=null&&mBoundService!=null){
					mBoundService.SetMediaManegar(youtube_view.getPlayer().getMediaplayer());
					mBoundService.play(mQueue.get(postion).get("title"),
					    		mQueue.get(postion).get("author"));
					}
				} else {
					if(youtube_view!=null){
	    				youtube_view.Puase();
	    			}
				}
			}
			/**
			 * Same bottom-bar refresh as PlaceholderFragment.setup, with this class's play/pause
			 * listener.
			 */
			void setup(View view,int position)
			{

				bottom_action_bar_track_name = (TextView) view.findViewById(R.id.bottom_action_bar_track_name);
				bottom_action_bar_artist_name = (TextView) view.findViewById(R.id.bottom_action_bar_artist_name);
				bottom_action_bar_album_art = (ImageView) view.findViewById(R.id.bottom_action_bar_album_art); 
				final ImageView mPeakOne = (ImageView) view.findViewById(R.id.peak_one);
				final ImageView mPeakTwo = (ImageView) view.findViewById(R.id.peak_two);
				action_overflown=(ImageButton)view.findViewById(R.id.action_overflow);
				action_overflown.setOnClickListener(new PlaceholderFragment14PlayPauseListener(this));
				mPeakOne.setImageResource(R.anim.peak_meter_1);
				mPeakTwo.setImageResource(R.anim.peak_meter_2);
				// The peak_meter resources must be animation lists for these casts.
				mPeakOneAnimation = (AnimationDrawable) mPeakOne.getDrawable();
				mPeakTwoAnimation = (AnimationDrawable) mPeakTwo.getDrawable();
				if(mPeakOneAnimationlast==null){
				mPeakOneAnimation.start();
				mPeakTwoAnimation.start();
				}
				bottom_action_bar_track_name.setText(mQueue.get(position).get("title"));
				bottom_action_bar_artist_name.setText(mQueue.get(position).get("author"));
				Glide.load(mQueue.get(position).get("img")).into(bottom_action_bar_album_art,1);
			}
			/**
			 * Overwritten by both setup and MainAdapter.instantiateItem.
			 */
			private ImageView bottom_action_bar_album_art;
			private TextView bottom_action_bar_track_name, bottom_action_bar_artist_name;
			private ImageButton action_overflow;
			/**
			 * Player view of this class, a VideoViewEx13.
			 */
			VideoViewEx13 youtube_view;
			ImageButton play;
			TextView audio_player_text_border;
			private ViewFlipper viewfliper;
			private ImageButton setting;
			private ImageButton setting2;
			PopupMenu popup,popup2,popup3;
			AnimationDrawable mPeakOneAnimation,mPeakTwoAnimation;
			/**
			 * Shuffle index source that avoids repeating its last pick when there are two or more
			 * items; mPrevious starts at 0, so a first pick from two or more items is never 0.
			 */
			class Shuffler {
				private int mPrevious;
				private final Random mRandom = new Random();

				private Shuffler() {
				}

				// Picks a random index below interval, avoiding the previous pick when possible
				public int nextInt(final int interval) {
					// Example: interval 4 with previous 3 redraws until 0, 1 or 2; interval 1
					// gives 0.
					int ret;
					if (interval > 0) {
				        do {
				            ret = mRandom.nextInt(interval);
				        } while (ret == mPrevious && interval > 1);
				    } else
				        ret = interval;
					mPrevious = ret;

					return ret;
				}
			}
			/**
			 * Pager over mQueue; page visuals and peak meter rules match
			 * PlaceholderFragment.MainAdapter.
			 */
			private class MainAdapter extends PagerAdapter {
				private LayoutInflater inflater;

				public MainAdapter() {
					super();
					inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				}

				@Override
				public CharSequence getPageTitle (int position)
				{
					
	                return (mQueue.get(position).get("title"));
				}

				@Override
				public Object instantiateItem(ViewGroup container, int position) {
					View view = inflater.inflate(R.layout.itempager, null,false);
					TextView text = (TextView) view.findViewById(com.Mata.playervxm.R.id.textView1);
					bottom_action_bar_track_name = (TextView) view.findViewById(R.id.bottom_action_bar_track_name);
					bottom_action_bar_artist_name = (TextView) view.findViewById(R.id.bottom_action_bar_artist_name);
					bottom_action_bar_album_art = (ImageView) view.findViewById(R.id.bottom_action_bar_album_art); 
					final ImageView mPeakOne = (ImageView) view.findViewById(R.id.peak_one);
					final ImageView mPeakTwo = (ImageView) view.findViewById(R.id.peak_two);
					ImageButton action_overflow=(ImageButton)view.findViewById(R.id.action_overflow);
					action_overflow.setOnClickListener(clic);
					mPeakOne.setImageResource(R.anim.peak_meter_1);
					mPeakTwo.setImageResource(R.anim.peak_meter_2);
					mPeakOneAnimation = (AnimationDrawable) mPeakOne.getDrawable();
					mPeakTwoAnimation = (AnimationDrawable) mPeakTwo.getDrawable();
					// Only the last instantiated page keeps its meters running; the earlier pair
					// is stopped first.
					if(mPeakOneAnimationlast==null){
					mPeakOneAnimation.start();
					mPeakTwoAnimation.start();
					}
					else{
						mPeakOneAnimationlast.stop();
						mPeakTwoAnimationlast.stop();
						mPeakOneAnimation.start();
						mPeakTwoAnimation.start();
					}
					mPeakOneAnimationlast=mPeakOneAnimation;
					mPeakTwoAnimationlast=mPeakTwoAnimation;
					text.setGravity(Gravity.CENTER);
					text.setTextColor(Color.WHITE);
					text.setText("Page " + position);
					text.setText(mQueue.get(position).get("title"));
					text.setPadding(30, 30, 30, 30);

					// Channels, alpha included, fall in 64 to 191.
					int bg = Color.argb((int) Math.floor(Math.random() * 128) + 64,
							(int) Math.floor(Math.random() * 128) + 64,
							(int) Math.floor(Math.random() * 128) + 64,
							(int) Math.floor(Math.random() * 128) + 64);
					text.setBackgroundColor(bg);
					text.setVisibility(View.GONE);
					bottom_action_bar_track_name.setText(mQueue.get(position).get("title"));
					bottom_action_bar_artist_name.setText(mQueue.get(position).get("author"));
					Glide.load(mQueue.get(position).get("img")).into(bottom_action_bar_album_art,1);
					container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT);
					mJazzy.setObjectForPosition(view, position);
					
					return view;
				}

				@Override
				public void destroyItem(ViewGroup container, int position, Object obj) {
					// The last recorded pair is stopped, then the view registered for position is
					// removed.
					mPeakOneAnimationlast .stop();
					mPeakTwoAnimationlast .stop();
					container.removeView(mJazzy.findViewFromObject(position));
				}

				@Override
				public int getCount() {
					// One page per queued item.
					return mQueue.size();
				}

				@Override
				public boolean isViewFromObject(View view, Object obj) {
					if (view instanceof OutlineContainer) {
						return ((OutlineContainer) view).getChildAt(0) == obj;
					} else {
						return view == obj;
					}
				}

			}

			/**
			 * Shuffle flag used by OnComplete.
			 */
			boolean mrand = false;
			public AnimationDrawable mPeakOneAnimationlast,mPeakTwoAnimationlast;
			Shuffler mRand = new Shuffler();

			/**
			 * Same cycle as PlaceholderFragment: shuffle toggles; repeat goes 0, 1, 2, 3 and wraps
			 * to 1.
			 */
			private View.OnClickListener clicrep = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ImageButton play2 = (ImageButton) v;
					if (v.getId() == R.id.audio_player_shuffle) {
						mrand = !mrand;
						if (mrand) {
							play2.setImageResource(R.drawable.ic_shuffle_white_36dp);
						} else {
							play2.setImageResource(R.drawable.ic_shuffle_black_36dp);
						}
					} else {
						mrepete++;
						if (mrepete > 3) {
							mrepete = 1;
							play2.setImageResource(R.drawable.ic_repeat_one_black_36dp);
						} else if (mrepete == 1) {
							play2.setImageResource(R.drawable.ic_repeat_one_black_36dp);
						} else if (mrepete == 2) {
							play2.setImageResource(R.drawable.ic_repeat_black_36dp);
						} else if (mrepete == 3) {
							play2.setImageResource(R.drawable.ic_replay_black_36dp);
						}
					}
				}
			};

			int mrepete = 0;
			/**
			 * Same setup order as PlaceholderFragment. The surface type is set here before the
			 * seek bar and timers are attached, and again after the first video id is loaded.
			 * mQueue must be non-empty.
			 */
			private void setupJazziness(JazzyViewPager.TransitionEffect effect,View rootView,int Position) {
				// Binding goes through mIsBound, so repeated setups keep one bind.
				doBindService();
				mJazzy = (JazzyViewPager) rootView.findViewById(R.id.jazzy_pager);
				youtube_view=(VideoViewEx13) rootView.findViewById(R.id.youtube_view);
				viewfliper=(ViewFlipper) rootView.findViewById(R.id.view_flipper);
				youtube_view.SetPlayerlestiner(this);
				audio_player_text_border =(TextView)rootView.findViewById(R.id.audio_player_track);
				if(medi==null)
					medi=new Mediaplayertube(getActivity());
				youtube_view.DisableShow(true);
				audio_player_text_border.setTextColor(Color.WHITE);
				youtube_view.SettypeSurface(VideoViewSurface.StillAudio);
				youtube_view.SetSeekExtrnal((SeekBar)rootView.findViewById(android.R.id.progress));
				youtube_view.SetTimerExtrnal((TextView)rootView.findViewById(R.id.audio_player_current_time),
						(TextView)rootView.findViewById(R.id.audio_player_total_time));
				play = (ImageButton) rootView.findViewById(R.id.audio_player_play);
				RepeatingImageButton audio_player_next = (RepeatingImageButton) rootView
						.findViewById(R.id.audio_player_next);
				RepeatingImageButton audio_player_prev = (RepeatingImageButton) rootView
						.findViewById(R.id.audio_player_prev);
				ImageButton audio_player_shuffle = (ImageButton) rootView
						.findViewById(R.id.audio_player_shuffle);
				ImageButton audio_player_repeat = (ImageButton) rootView
						.findViewById(R.id.audio_player_repeat);
				audio_player_shuffle.setOnClickListener(new PlaceholderFragment14RepeatShuffleListener(this));
				audio_player_repeat.setOnClickListener(new PlaceholderFragment14RepeatShuffleListener(this));
				audio_player_prev.setRepeatListener(this, 1000);
				audio_player_next.setRepeatListener(this, 1000);
				play.setOnClickListener(new PlaceholderFragment14PlayPauseListener(this));
				audio_player_next.setOnClickListener(new PlaceholderFragment14NextTrackListener(this));
			    audio_player_prev.setOnClickListener(new PlaceholderFragment14PreviousTrackListener(this));
				mJazzy.setTransitionEffect(effect);
				mJazzy.setAdapter(new MainAdapter());
				// The last item plays, so its page is shown.
				mJazzy.setCurrentItem(mQueue.size() - 1);
				mJazzy.setPageTransformer( false,this);
				
				// Set after setCurrentItem, so the first selection is not delivered here; setup
				// below covers it.
				mJazzy.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageScrollStateChanged(int state) {
					}

					@Override
					public void onPageScrolled(int position,
							float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageSelected(int position) {
							postion=position;
							youtube_view.SetIdVedio(mQueue.get(postion).get("IdVedio"),
									utls.getres(getActivity(), utls.getonline(getActivity())),
									utls.getresint(getActivity(), utls.getonline(getActivity())));
                              setup(getView(),position);
					}
				});
				// Starts at the last queued entry.
				postion=mQueue.size()-1;
				youtube_view.SetIdVedio(mQueue.get(mQueue.size() - 1).get("IdVedio"),
						utls.getres(getActivity(), utls.getonline(getActivity())),
						utls.getresint(getActivity(), utls.getonline(getActivity())));
				youtube_view.SettypeSurface(VideoViewSurface.StillAudio);
				mJazzy.setPageMargin(30);

				 // rootView is used because getView is still null inside onCreateView.
				 setup(rootView,mQueue.size()-1);
			}

			@Override
			public void OnStart(String idvideo, MediaPlayer m) {
				
				      
			}

			@Override
			public void OnPlaypause(String idvedio, MediaPlayer m, boolean pause) {
			
			}

			@Override
			public void OnZoomPinch(float Spann, ScaleGestureDetector s) {
				
				
			}

			@Override
			public void OnPuase(String idvideo, MediaPlayer m) {
				
			}

			@Override
			public void OnStartLoading(String idvideo, MediaPlayer m) {
				
			}
			@Override
			public void OnEndLoading(String idvideo, MediaPlayer m) {
				
			}

			/**
			 * Same completion rules as PlaceholderFragment.OnComplete. With four items at index 3,
			 * repeat mode 2 goes to 0, mode 1 restarts index 3, and modes 0 and 3 load nothing.
			 */
			@Override
			public void OnComplete(String idvideo, MediaPlayer m) {
				if (mrand) {
					// Draws from the whole queue, as NextTrackListener does. With 2 or more items
					// the pick differs from the previous pick; with 1 item it is always 0.
					postion = mRand.nextInt(mQueue.size());
					setup(getView(),postion);
					youtube_view.SetIdVedio(mQueue.get(postion).get("IdVedio"),
							utls.getres(getActivity(), utls.getonline(getActivity())),
							utls.getresint(getActivity(), utls.getonline(getActivity())));
				} else {
					if (mrepete == 1) {
						youtube_view.getPlayer().start();
					} else if (mrepete == 2) {
						if (postion == mQueue.size()-1) {
							postion = 0;
							setup(getView(),postion);
							youtube_view.SetIdVedio(mQueue.get(postion).get("IdVedio"),
									utls.getres(getActivity(), utls.getonline(getActivity())),
									utls.getresint(getActivity(), utls.getonline(getActivity())));
						} else {
							postion = postion + 1;
							setup(getView(),postion);
							youtube_view.SetIdVedio(mQueue.get(postion).get("IdVedio"),
									utls.getres(getActivity(), utls.getonline(getActivity())),
									utls.getresint(getActivity(), utls.getonline(getActivity())));
						}
					} else if (postion < mQueue.size()-1) {
						postion = postion + 1;
						setup(getView(),postion);
						youtube_view.SetIdVedio(mQueue.get(postion).get("IdVedio"),
								utls.getres(getActivity(), utls.getonline(getActivity())),
								utls.getresint(getActivity(), utls.getonline(getActivity())));
					}
				}
				
			}

			@Override
			public void OnPrepared(String idvideo, MediaPlayer m) {
			}

			@Override
			public void OnNext(String idvideo, MediaPlayer m, int mPosition) {
			}

			@Override
			public void OnPrevious(String idvideo, MediaPlayer m, int pos) {
				
			}

			@Override
			public void OnUpdatetime(String idvideo, MediaPlayer m) {

				
			}
			@Override
			public void OnGetListsubtitle(List<String> listlang) {
				
			}
			@Override
			public void OnGetsubtitle(subtitles subs) {
			}
			@Override
			public void transformPage(View arg0, float arg1) {
				
			}
			@Override
			public void onScaleBegin(ScaleGestureDetector detector) {
				
			}
			@Override
			public void onSavedimage(File pictureFile) {
			
			}
			PopupMenu.OnMenuItemClickListener pop3=new PopupMenu.OnMenuItemClickListener() {
				
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					return false;
				}
			};
			/**
			 * Menu ids are matched against VideoViewEx14's constants while the formats passed come
			 * from VideoViewEx13; returning false leaves the click unconsumed.
			 */
			PopupMenu.OnMenuItemClickListener pop=new PopupMenu.OnMenuItemClickListener() {
				
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					   int id = item.getItemId();
						switch (id) {
					
						case VideoViewEx14.Res_E_login:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_E, 1440);
							break;
						case VideoViewEx14.Res_E:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_E, 480);
							break;
						case VideoViewEx14.Res_E_threegp:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_E_threegp, 144);
							break;
						case VideoViewEx14.Res_E_login2:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_E_login, 2160);
							break;
						case VideoViewEx14.Res_2D:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_2D, 540);
							break;
						case VideoViewEx14.Res_2C:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_2C, 360);
							break;
						case VideoViewEx14.Res_2B:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_2B, 240);
							break;
						case VideoViewEx14.Res_F:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_F, 720);
							break;
						case VideoViewEx14.Res_N:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_F, 1080);
							break;
						case VideoViewEx14.Res_N_E:
							youtube_view.SetIdVedio(youtube_view.GetId(), VideoViewEx13.Res_N_E, 2160);
							break;
						default:
							break;
						}
						return false;
				}
			};
			/**
			 * format must name an item still present in each popup built so far, as findItem
			 * returns null otherwise.
			 */
			@Override
			public void Onselectres(String url, int format) {
				if(popup!=null)
					popup.getMenu().findItem(format).setChecked(true);
				if(popup2!=null)
					popup2.getMenu().findItem(format).setChecked(true);
				
			}
			/**
			 * Same popup wiring as PlaceholderFragment.OnresAvilable, with this class's listeners.
			 */
			@Override
			public void OnresAvilable(List<YoutubeItem> urls,Object videoMediaController) {
				setting.setOnClickListener(new PlaceholderFragment14ShowPopupListener(this));
				setting2.setOnClickListener(new PlaceholderFragment14ShowPopup2Listener(this));
				action_overflow.setOnClickListener(new PlaceholderFragment14ShowPopup3Listener(this));
		        popup = new PopupMenu(getActivity(),setting);
		        popup2= new PopupMenu(getActivity(),setting2); 
		        popup3= new PopupMenu(getActivity(),action_overflow);
		        popup3.getMenu().add(0, 1, 0, getActivity().getResources().getString(R.string.clear));
		        popup3.setOnMenuItemClickListener(new PlaceholderFragment14SlidingPaneMenuListener(this));
	            // The controller must be a VideoViewEx13.VideoMediaController, or the cast throws.
	            _videoMediaController=(VideoViewEx13.VideoMediaController) videoMediaController;
	            _videoMediaController.RemoveUnnessaryRelutionMenu(popup);
	            _videoMediaController.RemoveUnnessaryRelutionMenu(popup2);
		        popup.setOnMenuItemClickListener(pop);
		        popup2.setOnMenuItemClickListener(pop);
				
			}
			/**
			 * Seeks 2000 ms per repeat, forward for next and back for previous; from 5000 ms, two
			 * repeats on previous reach 3000 and then 1000.
			 */
			@Override
			public void onRepeat(View v, long duration, int repeatcount) {
				 if (v.getId() == R.id.audio_player_next) {
		        	CurrentPosition = CurrentPosition + 2000;
		        	youtube_view.getPlayer().seekTo(CurrentPosition);
		        } else {
		        	CurrentPosition = CurrentPosition - 2000;
		        	youtube_view.getPlayer().seekTo(CurrentPosition);
		        }
				
			}
			// -1 means no seek repeat is in progress
			private int CurrentPosition = -1;
			VideoViewEx13.VideoMediaController _videoMediaController;
			ImageButton action_overflown;
		    /**
		     * Reads the position once per hold.
		     */
		    @Override
		    public void onStartRepeat() {
		        if (CurrentPosition == -1) {
		        	CurrentPosition = youtube_view.getPlayer().getCurrentPosition();
		        }
			}

			/**
			 * Resets the hold marker to -1.
			 */
			@Override
			public void onStopRepeat() {
				CurrentPosition = -1;
				
			}

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				
			}

			@Override
			public void OnFullShow() {
				
			}

			@Override
			public void OnFullHide() {
				
			}

			@Override
			public void OnPressPlayList(
					ArrayList<HashMap<String, String>> aAdapter) {
				
			}
	    	
	    }
	
}
