// Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil.charting.interfaces.datasets): a data set a LineChart draws.
package com.github.mikephil.charting.interfaces.datasets

interface ILineDataSet
