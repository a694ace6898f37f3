/*
 * Fixed build constants for a release build; isRelease always returns true and isGoogle always
 * returns false, whatever the fields hold.
 */
package com.gm.prizeutils;

public class PBuildConfig {
	public static final String BrandName=  "GM";
	public static final String VersionCode= "17";
	public static final String VersionName= "V1.0.20";
	public static final String AppVersionName = "V1.0.20";
	public static final boolean DEBUG = false;
	public static final String BUILD_TYPE= "release";

	public static boolean isRelease(){
		return true;
	}

	public static boolean isGoogle(){
		return false;
	}
}
