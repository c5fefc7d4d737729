/*
 * Named string keys shared across the app, each bound to a fixed literal.
 */
package com.talvolix.app.constants

const val SPLASHLIST = "SPLASHLIST"

const val FID = "fid"

const val PID = "pid"

const val ArVideoUrl = "arVideoUrl"
