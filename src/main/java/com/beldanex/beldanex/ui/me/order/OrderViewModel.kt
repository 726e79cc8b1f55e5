/*
 * An empty view model that fills OrderFragment's BaseFragment type parameter.
 */
package com.beldanex.beldanex.ui.me.order

import me.hgj.jetpackmvvm.base.vm.BaseViewModel

class OrderViewModel : BaseViewModel()
