/*
 * Turns WordFilter and SortOrder values into SQL fragments: a condition on progress and
 * isDisabled, and an ordering term. buildProgressQuery and buildSortQuery only delegate to
 * buildProgressWhere and buildSortOrder. The fragments contain no WHERE or ORDER BY keyword.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class QueryClausesKt {

    static public final String buildProgressQuery(WordFilter $this$buildProgressQuery, int maxProgress) {
        return buildProgressWhere($this$buildProgressQuery, maxProgress);
    }

    static public final String buildSortQuery(SortOrder $this$buildSortQuery) {
        return buildSortOrder($this$buildSortQuery);
    }

    /**
     * maxProgress splits in-progress from done: with maxProgress 5, IN_PROGRESS yields "progress
     * >= 0 AND progress < 5 AND isDisabled=0" and DONE yields "progress >= 5 AND isDisabled=0".
     */
    static public final String buildProgressWhere(WordFilter $this$buildProgressWhere, int maxProgress) {

        String progressClause;
        String str;
        switch ($this$buildProgressWhere) {
            // ALL has no isDisabled condition, so disabled rows are included.
            case ALL:
                progressClause = "progress >= 0";
                break;
            case IN_PROGRESS:
                str = "progress >= 0";
                progressClause = str +
                        " AND progress < " +
                        maxProgress +
                        " AND isDisabled=0";
                break;
            case DONE:
                str = "progress >= ";
                progressClause = str +
                        maxProgress +
                        " AND isDisabled=0";
                break;
            // NOT_LEARN ignores both progress and maxProgress.
            case NOT_LEARN:
                progressClause = "isDisabled=1";
                break;
            // A constant without a case throws NoWhenBranchMatchedException, and a null filter
            // throws NullPointerException at the switch.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return progressClause;
    }

    static public final String buildSortOrder(SortOrder $this$buildSortOrder) {

        String orderClause;
        switch ($this$buildSortOrder) {
            case A_Z:
                orderClause = "name asc";
                break;
            case Z_A:
                orderClause = "name desc";
                break;
            // DATE orders by nextUpdateTime, latest first.
            case DATE:
                orderClause = "nextUpdateTime desc";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return orderClause;
    }
}
