package com.meta.wearable.acdc.sdk.device.common

import app.transport2.IOLinkInputRollover
import com.oculus.atc.EndLinkSetup.TargetState

/**
 * What the glasses set up a link as: the main link or a ready one, and the input that rolls over
 * to it when the main connection switches onto it. (mwdat-core's class of this name can't be read
 * from Kotlin: its metadata names link classes that its jar holds under other names.)
 */
data class SetLinkResult(val targetState: TargetState, val rollover: IOLinkInputRollover?)
