/*
 * Host-side slot for the list page that currently handles return-to-top requests.
 */
package com.welmenia.media.callback

/**
 * 持有当前列表页控制器的容器（如首页）
 */
interface IListContainer {
    var controller: IListController?
}
