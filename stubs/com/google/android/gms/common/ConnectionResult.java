// Stand-in for Play services' ConnectionResult: the outcome of a failed connection. No members are read.
package com.google.android.gms.common;

public class ConnectionResult {
}
