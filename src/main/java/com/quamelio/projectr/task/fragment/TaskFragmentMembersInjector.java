/*
 * Writes a CoinCounters into TaskFragment's public field, which must happen before the fragment's
 * pager selects a page.
 */
package com.quamelio.projectr.task.fragment;

import app.dialog.CoinCounters;

// Assigns injected dependencies to the fields of TaskFragment.
public final class TaskFragmentMembersInjector {

    public static void setCoinCounters(TaskFragment fragment, CoinCounters coinCounters) {
        fragment.coinCounters = coinCounters;
    }
}
