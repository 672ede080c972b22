/*
 * Keeps a TabLayout in step with a ViewPager. It copies the pager's scroll state onto the tab
 * layout and selects the tab for each newly selected page. The layout is held weakly, so the
 * listener does not keep it alive and does nothing once it has been collected.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageChangeListener implements ViewPager.OnPageChangeListener
{
    public final WeakReference tabLayoutRef;
    public int last;
    public int scrollState;
    
    @Override
    public final void b(final int n) {
        // The previous state is saved in last before it is overwritten, because c decides its
        // second argument to f from the pair of states.
        this.last = this.scrollState;
        this.scrollState = n;
        final TabLayout tabLayout = (TabLayout)this.tabLayoutRef.get();
        if (tabLayout != null) {
            tabLayout.U = this.scrollState;
        }
    }
    
    @Override
    public final void c(final int n) {
        final TabLayout tabLayout = (TabLayout)this.tabLayoutRef.get();
        if (tabLayout != null) {
            if (tabLayout.getSelectedTabPosition() != n && n < tabLayout.getTabCount()) {
                final int scrollState = this.scrollState;
                // True when idle, or when settling directly after idle. For example, last 0 with
                // current 2 gives true, while last 1 with current 2 gives false.
                final boolean settled = scrollState == 0 || (scrollState == 2 && this.last == 0);
                TabEntry tabAt;
                // A negative position passes the checks above but yields a null tab here.
                if (n >= 0 && n < tabLayout.getTabCount()) {
                    tabAt = (TabEntry)tabLayout.b.get(n);
                }
                else {
                    tabAt = null;
                }
                tabLayout.f(tabAt, settled);
            }
        }
    }
    
    public TabLayoutPageChangeListener(final TabLayout tabLayout) {
        this.tabLayoutRef = new WeakReference(tabLayout);
    }
}
