// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components): the list of data set labels under a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
