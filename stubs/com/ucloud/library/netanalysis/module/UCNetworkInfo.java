package com.ucloud.library.netanalysis.module;

/** Stand-in for UCloud's network-analysis network state (never reported: the stand-in probes nothing). */
public class UCNetworkInfo {
}
