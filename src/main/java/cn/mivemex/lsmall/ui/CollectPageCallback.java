/*
 * Ends a collection page load by stopping the list's refresh and load-more indicators and clearing
 * loading so CollectLoadMoreListener can start another page, then hands the reply to
 * handleCollectionResponse.
 */
package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.api.ApiCallBack;

class CollectPageCallback implements ApiCallBack {
    final AccountCollect collect;

    CollectPageCallback(AccountCollect collect) {
        this.collect = collect;
    }

    @Override
    public void onFinish(String result) {
        collect.collectionList.stopRefresh();
        collect.collectionList.stopLoadMore();
        collect.loading = false;
        collect.handleCollectionResponse(result);
    }
}
