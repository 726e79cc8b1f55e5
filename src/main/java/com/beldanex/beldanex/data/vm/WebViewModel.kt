/*
 * Holds mutable web-page state that stays empty, false or zero until a caller assigns it.
 */
package com.beldanex.beldanex.data.vm

import me.hgj.jetpackmvvm.base.vm.BaseViewModel

class WebViewModel : BaseViewModel() {

    var articleId: String = ""
    var url: String = ""
    var showTitle: String = ""
    var collect: Boolean = false
    var collectType: Int = 0

}
