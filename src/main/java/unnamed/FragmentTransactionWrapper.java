/*
 * Opens one androidx transaction when built and records operations on it: add, hide, remove,
 * replace, and the custom animations of later operations. Nothing changes on screen until e
 * commits it. A transaction can be committed only once, so each wrapper serves one batch.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * A fragment transaction: its operations are queued and run when it is committed.
 */
public class FragmentTransactionWrapper {

    public final FragmentTransaction transaction;

    public FragmentTransactionWrapper(FragmentManager manager) {
        // beginTransaction runs in the constructor, so every wrapper holds its own transaction.
        transaction = manager.beginTransaction();
    }

    public FragmentTransactionWrapper(BackStackHolder holder) {
        this(holder.manager);
    }

    /** Adds fragment into the container id under tag (op 1, an add, is the only op the app uses). */
    public void f(int id, Fragment fragment, String tag, int op) {
        transaction.add(id, fragment, tag);
    }

    /** Commits; allowStateLoss lets the commit run after the state is saved. */
    public int e(boolean allowStateLoss) {
        // commit throws IllegalStateException once the host's state is saved;
        // commitAllowingStateLoss runs anyway, and the change can be lost if that state is later
        // restored.
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }

    /** Hides fragment, keeping it added. */
    public void h(Fragment fragment) {
        transaction.hide(fragment);
    }

    /** Removes fragment. */
    public void i(Fragment fragment) {
        transaction.remove(fragment);
    }

    /** Replaces what the container id shows with fragment, under tag. */
    public void j(int id, Fragment fragment, String tag) {
        transaction.replace(id, fragment, tag);
    }

    /** The enter, exit, pop enter and pop exit animations of the operations that follow. */
    public void k(int enter, int exit, int popEnter, int popExit) {
        // Applies only to operations added after this call, so it must come before f, h, i or j.
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
    }
}
