/*
 * Runs a search when the keyboard's search action fires in the search screen's input. It hides the
 * soft keyboard, calls doSearch and reports the action as handled. Any other editor action returns
 * false, so the system applies its default behaviour.
 */
package cn.mivemex.lsmall.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager manager = (InputMethodManager) activity.searchInput
                    .getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden through the focused view's window token; HIDE_NOT_ALWAYS
            // keeps it open if the user opened it explicitly.
            manager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            activity.doSearch();
            handled = true;
        }
        return handled;
    }
}
