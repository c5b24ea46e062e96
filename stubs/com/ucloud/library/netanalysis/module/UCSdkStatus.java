package com.ucloud.library.netanalysis.module;

/** Stand-in for UCloud's network-analysis register status. */
public enum UCSdkStatus {
    REGISTER_SUCCESS
}
