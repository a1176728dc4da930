/*
 * Shows one fragment per TabHost tab inside a container view and creates each fragment only when
 * its tab is first selected. addTab records a TabInfo under the tab's tag and detaches any
 * fragment the manager already holds with that tag. onTabChanged hides the previous tab's fragment
 * and then either adds the new tab's fragment to containerId or shows it again. It applies the
 * transaction at once, and lastTab carries the shown tab between calls.
 */
package cn.mivemex.lsmall.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.TabHost;

import java.util.HashMap;

public class TabSwitcher implements TabHost.OnTabChangeListener {
	
    private final FragmentActivity activity;
    private final TabHost tabHost;
    private final int containerId;
    /**
     * Tab tag to its TabInfo.
     */
    private final HashMap tabInfos = new HashMap();
    TabInfo lastTab;
    
    
    public TabSwitcher(FragmentActivity activity, TabHost tabHost, int containerId){
        this.activity = activity;
        this.tabHost = tabHost;
        this.containerId = containerId;
        tabHost.setOnTabChangedListener(this);
    }
    
    public Fragment getFragment(String tag){
    	// An unregistered tag throws NullPointerException; a registered tab may return null until
    	// it is first selected.
    	return ((TabInfo) tabInfos.get(tag)).fragment;
    }
    
    
    public void addTab(TabHost.TabSpec tabSpec, Class clss, Bundle args) {
        tabSpec.setContent(new DummyTabFactory(this.activity));
        String tag = tabSpec.getTag();

        TabInfo tabInfo = new TabInfo(tag, clss, args);
        // A fragment already registered under this tag is reused but detached, so it is not shown
        // until its tab is chosen.
        tabInfo.fragment = this.activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (tabInfo.fragment != null && !tabInfo.fragment.isDetached()) {
            FragmentTransaction ft = this.activity.getSupportFragmentManager().beginTransaction();
            ft.detach(tabInfo.fragment);
            ft.commit();
        }

        this.tabInfos.put(tag, tabInfo);
        // The entry is stored before tabHost.addTab, which can fire onTabChanged for the first tab
        // and needs the lookup to succeed.
        tabHost.addTab(tabSpec);
    }
    

    @Override
    public void onTabChanged(String tag) {
        TabInfo newTab = (TabInfo) this.tabInfos.get(tag);
        // Reselecting the current tab does nothing.
        if (lastTab != newTab) {
            FragmentTransaction ft = this.activity.getSupportFragmentManager().beginTransaction();
            
            if (lastTab != null && lastTab.fragment != null) {
                ft.hide(lastTab.fragment);
            }
            // An unknown tag only hides the previous fragment and leaves lastTab null.
            if (newTab != null) {
                if (newTab.fragment == null) {
                    // Created from the class name and args, then added under the tab's tag so
                    // findFragmentByTag can find it later.
                    newTab.fragment = Fragment.instantiate(this.activity,
                            newTab.clazz.getName(), newTab.args);
                    ft.add(this.containerId, newTab.fragment, newTab.tag);
                } else {
                	ft.show(newTab.fragment);
                }
            }

            lastTab = newTab;
            ft.commit();
            // Applies the commit before returning instead of on a later main-thread pass.
            this.activity.getSupportFragmentManager().executePendingTransactions();
        }
    }
	
}
