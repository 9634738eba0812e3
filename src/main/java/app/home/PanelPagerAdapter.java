/*
 * Supplies a ViewPager with two fragment pages: a QuoteFragment at position 0 and an
 * AddNoteFragment at position 1. startUpdate checks that the pager has an id, instantiateItem and
 * destroyItem queue attach, add and detach ops, setPrimaryItem moves the menu and user-visible
 * hint to the shown page, and finishUpdate commits the batch. Detached fragments stay in the
 * FragmentManager, which is why instantiateItem looks them up by tag before building new ones.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Two-page fragment adapter. Pages are tagged "android:switcher:<pager id>:<position>" so existing
 * fragments are found again. Every page operation joins one shared transaction that finishUpdate() executes
 * and clears.
 */
public final class PanelPagerAdapter extends PagerAdapter {

    /**
     * Set while finishUpdate executes the transaction, so a nested finishUpdate does not execute
     * it a second time.
     */
    public boolean isTransacting;
    public BackStackRecord currentTransaction = null;
    /**
     * Page whose menu and user-visible hint are on; null before the first setPrimaryItem and after
     * that page is destroyed.
     */
    public Fragment currentPrimary = null;
    public final FragmentManager fragmentManager;

    public PanelPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, Object obj) {
        Fragment fragment = (Fragment) obj;
        // Created lazily and nulled by finishUpdate(), so each batch of page changes starts a fresh
        // transaction.
        if (this.currentTransaction == null) {
            this.currentTransaction = new BackStackRecord(this.fragmentManager);
        }

        FragmentManager attachedManager = fragment.mFragmentManager;
        // A fragment owned by another FragmentManager cannot be detached through this transaction,
        // so the method fails at once.
        if (attachedManager != null && attachedManager != this.currentTransaction.mManager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // Queue a detach of the fragment
        this.currentTransaction.addOp(new FragmentTransaction.Op(6, fragment));
        // Forgets the primary if it is the page being removed, so setPrimaryItem() does not later touch it as
        // the previous page.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate() {
        BackStackRecord transaction = this.currentTransaction;
        if (transaction != null) {
            if (!isTransacting) {
                try {
                    isTransacting = true;
                    // A batch marked for the back stack is refused; the pager commits its ops
                    // without one.
                    if (transaction.mAddToBackStack) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    // Runs the queued ops immediately; the true argument lets it proceed even
                    // after state has been saved.
                    transaction.mManager.execSingleAction(transaction, true);
                } finally {
                    isTransacting = false;
                }
            }
            // Cleared even when the nested guard skipped execution, so the next batch starts from
            // a new transaction.
            this.currentTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        FragmentManager fragmentManager = this.fragmentManager;
        if (this.currentTransaction == null) {
            this.currentTransaction = new BackStackRecord(fragmentManager);
        }

        // The page tag uses the position as its id, e.g. pager id 12 and position 1 give
        // "android:switcher:12:1".
        long itemId = (long) i;
        Fragment fragment = fragmentManager.findFragmentByTag("android:switcher:" + viewGroup.getId() + ":" + itemId);
        if (fragment != null) {
            // Queue a re-attach of the existing fragment
            this.currentTransaction.addOp(new FragmentTransaction.Op(7, fragment));
        } else {
            switch (i) {
                case 0:
                    fragment = new QuoteFragment();
                    break;
                case 1:
                    fragment = new AddNoteFragment();
                    break;
                // getCount returns 2, so this branch only covers positions other than 0 and 1.
                default:
                    fragment = new QuoteFragment();
                    break;
            }

            // Adds the new page to the pager's own container under its tag, so a later
            // instantiateItem finds it.
            this.currentTransaction.doAddOp(viewGroup.getId(), fragment, "android:switcher:" + viewGroup.getId() + ":" + itemId, 1);
        }

        // A new or re-attached page starts hidden from menus, with its user-visible hint off,
        // until setPrimaryItem picks it.
        if (fragment != this.currentPrimary) {
            if (fragment.mMenuVisible) {
                fragment.mMenuVisible = false;
            }
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // A view belongs to a page only if it is that fragment's own view.
        return ((Fragment) obj).mView == view;
    }

    /**
     * Nothing is saved or restored; pages are found again through their tags.
     */
    @Override
    public final void restoreState() {
    }

    @Override
    public final void saveState() {
    }

    @Override
    public final void setPrimaryItem(Object obj) {
        Fragment fragment = (Fragment) obj;
        Fragment previous = this.currentPrimary;
        // Repeated calls for the same page do nothing; otherwise the old primary loses its menu
        // and hint before the new one gains them.
        if (fragment != previous) {
            if (previous != null) {
                if (previous.mMenuVisible) {
                    previous.mMenuVisible = false;
                }
                previous.setUserVisibleHint(false);
            }

            if (!fragment.mMenuVisible) {
                fragment.mMenuVisible = true;
            }
            fragment.setUserVisibleHint(true);
            this.currentPrimary = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // The pager id is part of every page tag, so it must be set.
        if (viewGroup.getId() == View.NO_ID)
        {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }

    }

}
