package com.amap.api.services.route;

/** Stand-in for AMap's WalkRouteResult (the AMap SDK is not served by the registries here); only driving routes are searched. */
public class WalkRouteResult {
}
