// Stand-in for Lenovo ID's login states.
package com.lenovo.lsf.lenovoid;

public enum LOGIN_STATUS {
	ONLINE, OFFLINE
}
