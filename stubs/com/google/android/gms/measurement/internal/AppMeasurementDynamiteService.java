/*
 * Stand-in for the measurement service of Google Analytics' measurement library
 * (play-services-measurement, com.google.android.gms.measurement.internal), which no registry
 * serves: a is the measurement runtime it works with.
 */
package com.google.android.gms.measurement.internal;

import unnamed.MeasurementRuntime;

public class AppMeasurementDynamiteService {
    public MeasurementRuntime a;
}
