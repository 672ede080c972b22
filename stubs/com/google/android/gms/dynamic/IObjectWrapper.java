// Stand-in for Google Play services dynamic-module support: IObjectWrapper, an object handed across to Play services code.
package com.google.android.gms.dynamic;

public interface IObjectWrapper {
}
