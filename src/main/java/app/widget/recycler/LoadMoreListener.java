/*
 * Callback that receives an item count and a last visible position.
 */
package app.widget.recycler;

public interface LoadMoreListener {
    void loadMore(int itemsCount, int maxLastVisiblePosition);
}
