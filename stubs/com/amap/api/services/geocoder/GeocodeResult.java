package com.amap.api.services.geocoder;

/** Stand-in for AMap's GeocodeResult (the AMap SDK is not served by the registries here); forward geocoding is never asked for. */
public class GeocodeResult {
}
