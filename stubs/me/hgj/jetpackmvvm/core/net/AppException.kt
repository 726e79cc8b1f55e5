// Stands in for JetpackMvvm's AppException (me.hgj.jetpackmvvm.core.net): the error's text is its message; no caller reads the code.
package me.hgj.jetpackmvvm.core.net

class AppException(errCode: String, error: String?) : Exception(error)
