/*
 * Holds one public top-level mutable string that any code importing this package can read or
 * reassign.
 */
package com.jalroza.tandhbuyer.version

var playStoreVersion = ""
