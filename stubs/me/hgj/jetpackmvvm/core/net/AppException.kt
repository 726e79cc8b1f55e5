// Stands in for JetpackMvvm's AppException (me.hgj.jetpackmvvm.core.net).
package me.hgj.jetpackmvvm.core.net

class AppException(val errCode: String, val error: String?) : Exception(error)
