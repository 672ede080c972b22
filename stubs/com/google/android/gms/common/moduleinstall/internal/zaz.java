// Stand-in for Google Play services' internal module install client (zaz): connected to the module
// install service of the host program, which the stand-in host supplies.
package com.google.android.gms.common.moduleinstall.internal;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class zaz extends BaseGmsClient<zaf> {
}
