// Stand-in for BRV's DividerOrientation (com.drake.brv.annotaion): which gap a divider fills.
package com.drake.brv.annotaion

/** HORIZONTAL spaces items side by side (columns), VERTICAL spaces them one below another (rows). */
enum class DividerOrientation { VERTICAL, HORIZONTAL }
