package com.rendano.bebo;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Recent search queries, offered as suggestions by the action bar's search view.
 */
public class DictionaryProvider extends SearchRecentSuggestionsProvider {
	public final static String AUTHORITY = "com.rendano.bebo.DictionaryProvider";
	public final static int MODE = DATABASE_MODE_QUERIES;

	public DictionaryProvider() {
		setupSuggestions(AUTHORITY, MODE);
	}
}
