// A small working replacement of Fetch2 for this app (downloads done with OkHttp): the network a
// download may use. This replacement downloads on any network the device has.
package com.tonyodev.fetch2;

public enum NetworkType {
    GLOBAL_OFF, ALL, WIFI_ONLY, UNMETERED
}
