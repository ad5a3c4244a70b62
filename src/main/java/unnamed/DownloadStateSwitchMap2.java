/*
 * Holds two lookup tables indexed by the ordinal of a download Status, each giving a case number
 * for a switch; any status not assigned keeps the default 0.
 */
package unnamed;

import com.tonyodev.fetch2.Status;

public final class DownloadStateSwitchMap2 {
    /**
     * The first table covers only ADDED, QUEUED and COMPLETED.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[Status.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[Status.ADDED.ordinal()] = 1;
        $EnumSwitchMapping$0[Status.QUEUED.ordinal()] = 2;
        $EnumSwitchMapping$0[Status.COMPLETED.ordinal()] = 3;
        // The second table lists ten statuses, numbered 1 to 10 in the order written, from
        // COMPLETED to NONE.
        $EnumSwitchMapping$1 = new int[Status.values().length];
        $EnumSwitchMapping$1[Status.COMPLETED.ordinal()] = 1;
        $EnumSwitchMapping$1[Status.FAILED.ordinal()] = 2;
        $EnumSwitchMapping$1[Status.CANCELLED.ordinal()] = 3;
        $EnumSwitchMapping$1[Status.DELETED.ordinal()] = 4;
        $EnumSwitchMapping$1[Status.PAUSED.ordinal()] = 5;
        $EnumSwitchMapping$1[Status.QUEUED.ordinal()] = 6;
        $EnumSwitchMapping$1[Status.REMOVED.ordinal()] = 7;
        $EnumSwitchMapping$1[Status.DOWNLOADING.ordinal()] = 8;
        $EnumSwitchMapping$1[Status.ADDED.ordinal()] = 9;
        $EnumSwitchMapping$1[Status.NONE.ordinal()] = 10;
    }
}
