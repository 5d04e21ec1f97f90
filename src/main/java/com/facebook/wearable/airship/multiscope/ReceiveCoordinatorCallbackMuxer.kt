/*
 * Routes a ReceiveCoordinator's per-scope receive callbacks to delegates and observers registered
 * by scope UUID and namespace, logs each transfer step to the file-transfer logger, and keeps a
 * timestamped event history for dump. Construction initializes the coordinator on the given root
 * path and throws if that fails. Callers register a scope with its connection, then attach a
 * delegate or observers per namespace and get back leases that undo the registration. Offers are
 * decided by the namespace's delegate, lifecycle callbacks fan out to observers and into the
 * history, and the received file path goes only to the delegate. purgeScope clears the delegates,
 * observers and history for a scope before purging it in the coordinator.
 */
package com.facebook.wearable.airship.multiscope

import logging.Logger2
import logging.AbstractLogEntry
import com.facebook.wearable.airship.api.AirshipDelegate
import com.facebook.wearable.airship.api.AirshipError
import com.facebook.wearable.airship.api.AirshipFileInfo
import com.facebook.wearable.airship.api.AirshipLease
import com.facebook.wearable.airship.api.AirshipObserver
import com.facebook.wearable.airship.api.CompositeAirshipLease
import com.facebook.wearable.airship.api.receiveErrorCodeFatal
import com.facebook.wearable.airship.multiscope.api.ReceiveCoordinatorCallbacks
import com.facebook.wearable.datax.Connection
import com.meta.wearable.airship.analytics.api.ARCFileTransferLogger
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * path is only passed to the coordinator's initialize in init and is not kept.
 */
internal class ReceiveCoordinatorCallbackMuxer(
    path: String,
    private val logger: ARCFileTransferLogger,
) {
    companion object {
        private const val TAG: String = "connectivity::ReceiveCoordinatorCallbackMuxer"
        /**
         * Formats event timestamps with millisecond precision in the JVM default time zone.
         */
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    }

    /**
     * Scope UUID to namespace to delegate, so a scope has at most one delegate per namespace and a
     * later setDelegate replaces the earlier one.
     */
    private val delegatesMap = ConcurrentHashMap<UUID, ConcurrentHashMap<String, AirshipDelegate>>()
    /**
     * Scope UUID to namespace to lease token to observer; the token lets each lease remove only
     * its own entry, so one observer added twice is held and notified twice.
     */
    private val observersMap =
        ConcurrentHashMap<UUID, ConcurrentHashMap<String, ConcurrentHashMap<UUID, AirshipObserver>>>()

    internal enum class TransferEventType {
        STARTED,
        PROGRESS,
        COMPLETED,
        STOPPED,
    }

    /**
     * One recorded callback: bytesTransferred is set only for PROGRESS and error only for STOPPED.
     */
    internal data class TransferEvent(
        val timestamp: String,
        val eventType: TransferEventType,
        val size: Long,
        val bytesTransferred: Long = 0,
        val error: AirshipError? = null,
    ) : AbstractLogEntry() {
        /**
         * Integer percent, truncated: 512 of 2048 bytes gives 51200 / 2048 = 25; a size of 0 or
         * less yields 0 instead of dividing by zero.
         */
        val progressPercentage: Int
            get() = if (size > 0) ((bytesTransferred * 100) / size).toInt() else 0
    }

    /**
     * fileName and size are taken from the first event tracked for this file UUID and never
     * updated.
     */
    internal data class FileTransfer(
        val fileUuid: UUID,
        val fileName: String?,
        val size: Long,
        val events: MutableList<TransferEvent> = mutableListOf(),
    ) : AbstractLogEntry()

    internal data class NamespaceTransfers(
        val namespace: String,
        val transfers: MutableMap<UUID, FileTransfer> = mutableMapOf(),
    ) : AbstractLogEntry()

    internal data class DeviceTransfers(
        val deviceUuid: UUID,
        val namespaces: MutableMap<String, NamespaceTransfers> = mutableMapOf(),
    ) : AbstractLogEntry()

    /**
     * History tree of scope, namespace, file and events; the nested maps and event lists are plain
     * collections and are only touched inside the synchronized trackTransferEvent and dump.
     */
    private val deviceTransfers = ConcurrentHashMap<UUID, DeviceTransfers>()

    private val receiveCoordinatorCallbacks =
        object : ReceiveCoordinatorCallbacks {
            override fun onOffer(
                scopeUuid: UUID,
                fileInfo: AirshipFileInfo,
            ): Boolean {
                // The offer is logged whether or not a delegate exists.
                val delegate = delegatesMap[scopeUuid]?.get(fileInfo.namespace)
                logger.fileOffered(fileInfo)
                // With no delegate for the namespace, every offer is accepted.
                if (delegate == null) {
                    return true
                }
                val shouldAccept = delegate.shouldAccept(fileInfo)
                // A rejected offer is closed in the logger as a cancel; accepted ones stay open
                // until onStop or onComplete ends them.
                if (!shouldAccept) {
                    logger.endCancel(fileInfo.uuid)
                }
                return shouldAccept
            }

            override fun onStart(
                scopeUuid: UUID,
                fileInfo: AirshipFileInfo,
            ) {
                val info = fileInfo.copy()
                logger.startTransfer(info)
                // getReceiverObservers returns a snapshot list, so leases disposed or observers
                // added during this loop do not affect it.
                for (observer in getReceiverObservers(scopeUuid, info.namespace)) {
                    observer.onStarted(info)
                }

                // The event is recorded after observers run, so an observer that throws leaves no
                // STARTED entry in the history.
                trackTransferEvent(scopeUuid, info, TransferEventType.STARTED)
            }

            override fun onProgress(
                scopeUuid: UUID,
                fileInfo: AirshipFileInfo,
                bytesTransferred: Long,
            ) {
                val info = fileInfo.copy()
                logger.logNumBytes(info.uuid, bytesTransferred)
                for (observer in getReceiverObservers(scopeUuid, info.namespace)) {
                    observer.onProgress(info, bytesTransferred)
                }

                trackTransferEvent(scopeUuid, info, TransferEventType.PROGRESS, bytesTransferred)
            }

            override fun onStop(
                scopeUuid: UUID,
                fileInfo: AirshipFileInfo,
                error: AirshipError,
            ) {
                val info = fileInfo.copy()
                // Whether the failure counts as fatal is derived from the error itself.
                logger.endFail(info.uuid, error, error.receiveErrorCodeFatal())
                for (observer in getReceiverObservers(scopeUuid, info.namespace)) {
                    observer.onStop(info, error)
                }

                trackTransferEvent(scopeUuid, info, TransferEventType.STOPPED, error = error)
            }

            override fun onComplete(
                scopeUuid: UUID,
                fileInfo: AirshipFileInfo,
            ) {
                val info = fileInfo.copy()
                // The receive is logged before observers run and endSuccess after them, so an
                // observer that throws leaves the entry without a success end.
                logger.startReceive(info)
                for (observer in getReceiverObservers(scopeUuid, info.namespace)) {
                    observer.onComplete(info)
                }

                logger.endSuccess(info.uuid)

                trackTransferEvent(scopeUuid, info, TransferEventType.COMPLETED)
            }

            override fun onReceived(
                scopeUuid: UUID,
                fileInfo: AirshipFileInfo,
                path: String,
            ) {
                val info = fileInfo.copy()
                // Only the delegate sees the final path: observers are not notified, no history
                // event is added, and with no delegate the path is dropped.
                delegatesMap[scopeUuid]?.get(fileInfo.namespace)?.acceptCompletedTransfer(info, path)
            }
        }

    private val receiveCoordinator = ReceiveCoordinator(receiveCoordinatorCallbacks)

    init {
        // Failing here means no muxer instance exists without a prepared root path.
        if (!receiveCoordinator.initialize(path)) {
            throw MultiScopeAirshipInitializationException("Couldn't prepare root path for receiving in multi-scope mode")
        }
    }

    /**
     * Kotlin's getOrPut on a ConcurrentMap uses putIfAbsent, so concurrent callers end up sharing
     * the same inner map.
     */
    private fun getOrCreateDelegateMap(deviceUuid: UUID): ConcurrentHashMap<String, AirshipDelegate> =
        delegatesMap.getOrPut(deviceUuid) { ConcurrentHashMap() }

    private fun getOrCreateObserverMap(
        deviceUuid: UUID,
        namespace: String,
    ): ConcurrentHashMap<UUID, AirshipObserver> =
        observersMap.getOrPut(deviceUuid) { ConcurrentHashMap() }.getOrPut(namespace) {
            ConcurrentHashMap()
        }

    /**
     * Returns an empty list when the scope or namespace has no observers.
     */
    private fun getReceiverObservers(
        deviceUuid: UUID,
        namespace: String,
    ): Collection<AirshipObserver> =
        observersMap[deviceUuid]
            ?.get(namespace)
            ?.values
            ?.toList() ?: emptyList()

    /**
     * Synchronized on the instance so writes to the plain nested collections never overlap each
     * other or a dump.
     */
    @Synchronized
    private fun trackTransferEvent(
        deviceUuid: UUID,
        fileInfo: AirshipFileInfo,
        eventType: TransferEventType,
        bytesTransferred: Long = 0,
        error: AirshipError? = null,
    ) {
        // The timestamp is when the callback reaches this method, not when the coordinator
        // observed the event.
        val timestamp = DATE_FORMAT.format(Date())
        val event =
            TransferEvent(
                timestamp = timestamp,
                eventType = eventType,
                size = fileInfo.size,
                bytesTransferred = bytesTransferred,
                error = error,
            )

        val deviceData = deviceTransfers.getOrPut(deviceUuid) { DeviceTransfers(deviceUuid) }

        val namespaceData =
            deviceData.namespaces.getOrPut(fileInfo.namespace) {
                NamespaceTransfers(fileInfo.namespace)
            }

        // A file's entry is created by its first tracked event, so every namespace entry here gets
        // at least one transfer.
        val fileTransfer =
            namespaceData.transfers.getOrPut(fileInfo.uuid) {
                FileTransfer(fileInfo.uuid, fileInfo.baseName, fileInfo.size)
            }

        fileTransfer.events.add(event)
    }

    fun addObserver(
        scopeUUID: UUID,
        observer: AirshipObserver,
        namespace: String,
    ): AirshipLease {
        // A fresh token per call keeps each registration separately removable.
        val tokenId = UUID.randomUUID()
        Logger2.debug(TAG, "addObserver: scopeUUID=$scopeUUID observer=$observer namespace=$namespace tokenId=$tokenId")
        getOrCreateObserverMap(scopeUUID, namespace)[tokenId] = observer
        // Disposal looks the maps up again, so after purgeScope has dropped the scope it simply
        // removes nothing.
        return CompositeAirshipLease.create {
            observersMap[scopeUUID]?.get(namespace)?.remove(tokenId)
        }
    }

    /**
     * Synchronized with trackTransferEvent so the history cannot change while it is printed.
     */
    @Synchronized
    fun dump(writer: PrintWriter) {
        val separator = "-".repeat(60)

        writer.println("File downloads:")

        if (deviceTransfers.isEmpty()) {
            writer.println("  No file transfers recorded")
        } else {
            deviceTransfers.forEach { (deviceUuid, deviceData) ->
                deviceData.namespaces.forEach { (namespace, namespaceData) ->
                    writer.println(separator)
                    writer.println("  Device UUID | namespace:")
                    writer.println("  $deviceUuid | $namespace:")

                    if (namespaceData.transfers.isEmpty()) {
                        writer.println("    No transfers in this namespace")
                        // Skips to the next namespace rather than leaving dump.
                        return@forEach
                    }

                    namespaceData.transfers.forEach { (fileUuid, fileTransfer) ->
                        val fileName = fileTransfer.fileName ?: "unknown"
                        writer.println(separator)
                        writer.println("    File UUID - File Name:")
                        writer.println("    $fileUuid - $fileName:")

                        fileTransfer.events.forEach { event ->
                            when (event.eventType) {
                                TransferEventType.STARTED -> {
                                    writer.println("      ${event.timestamp} - [size=${event.size}] Transfer started")
                                }
                                TransferEventType.PROGRESS -> {
                                    val percent = event.progressPercentage
                                    writer.println("      ${event.timestamp} - [size=${event.size}, progress=$percent%] Transfer Progress Update")
                                }
                                TransferEventType.COMPLETED -> {
                                    writer.println("      ${event.timestamp} - [size=${event.size}] Transfer Completed")
                                }
                                TransferEventType.STOPPED -> {
                                    writer.println("      ${event.timestamp} - [size=${event.size}] Transfer Stopped")
                                }
                            }
                        }
                    }
                }
            }

            // The closing separator is printed only when there was at least one device.
            writer.println(separator)
        }

        writer.flush()
    }

    fun purgeScope(scopeUuid: UUID): Boolean {
        Logger2.debug(TAG, "purgeScope: scopeUuid=$scopeUuid")
        // Local state is dropped first; the return value reflects only the coordinator's purge.
        delegatesMap.remove(scopeUuid)
        observersMap.remove(scopeUuid)
        deviceTransfers.remove(scopeUuid)
        return receiveCoordinator.purgeScope(scopeUuid)
    }

    fun registerScope(
        scopeUuid: UUID,
        connection: Connection,
    ): Boolean {
        Logger2.debug(TAG, "registerScope: scopeUuid=$scopeUuid")
        return receiveCoordinator.registerScope(scopeUuid, connection)
    }

    fun setDelegate(
        scopeUUID: UUID,
        delegate: AirshipDelegate,
        namespace: String,
    ): AirshipLease {
        Logger2.debug(TAG, "setDelegate: scopeUUID=$scopeUUID delegate=$delegate namespace=$namespace")
        // This local shadows the field, and the lease below captures this inner map rather than
        // looking it up again.
        val delegatesMap = getOrCreateDelegateMap(scopeUUID)
        delegatesMap[namespace] = delegate
        // The delegate is also registered as an observer, so it receives start, progress, stop and
        // complete callbacks as well.
        val observerLease = addObserver(scopeUUID, delegate, namespace)
        return CompositeAirshipLease.create {
            // Two-argument remove deletes the entry only if it still maps to this delegate, so
            // disposing an old lease after a replacement keeps the newer delegate.
            delegatesMap.remove(namespace, delegate)
            observerLease.dispose()
        }
    }
}
