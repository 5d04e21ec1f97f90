/*
 * An immutable data class pairing a LinkState with the ACDCReason for it, usable as a log entry.
 */
package com.meta.wearable.acdc.sdk.device.common

import com.meta.wearable.acdc.sdk.api.ACDCReason
import com.meta.wearable.acdc.sdk.api.LinkState
import logging.AbstractLogEntry

data class LinkStateWithReason(val state: LinkState, val reason: ACDCReason) : AbstractLogEntry()
