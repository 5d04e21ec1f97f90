/*
 * Keeps crash reports as JSON files in one directory and turns raw binary crash dumps into such
 * reports. processRawCrashFiles reads each dat_crash_raw_*.bin file and decodes it as
 * little-endian data into a CrashReport. That report holds signal details and native frames
 * matched to shared libraries. The report is saved as dat_crash_<id>.json and the raw file is
 * deleted. loadReports reads the JSON files back newest first, and pruneExcessReports uses that
 * order to delete by report id.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import com.google.gson.Gson
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import logging.Logger2

internal class CrashReportStorage(val storageDirectory: File) {
  private val gson = Gson()

  /**
   * save does not create the directory itself, so it relies on this step.
   */
  init {
    if (!storageDirectory.exists()) {
      storageDirectory.mkdirs()
    }
  }

  /**
   * Raw files also start with PREFIX but end in .bin, so the json check leaves them out;
   * unparsable files are skipped, not deleted.
   */
  fun loadReports(): List<CrashReport> {
    return storageDirectory
        .listFiles { file -> file.name.startsWith(PREFIX) && file.extension == "json" }
        ?.mapNotNull { file ->
          try {
            gson.fromJson(file.readText(), CrashReport::class.java)
          } catch (e: Exception) {
            Logger2.d(TAG, "Failed to parse crash report: ${file.name}", e)
            null
          }
        }
        ?.sortedByDescending { it.timestamp } ?: emptyList()
  }

  fun delete(reportId: String) {
    File(storageDirectory, "$PREFIX$reportId.json").delete()
  }

  fun processRawCrashFiles() {
    val rawFiles =
        storageDirectory.listFiles { file ->
          file.name.startsWith(RAW_PREFIX) && file.extension == "bin"
        }
            ?: return

    for (rawFile in rawFiles) {
      parseRawCrashFile(rawFile)?.let { report -> save(report) }
      // The raw file is deleted even when parsing returns null or save fails, so such a crash is
      // lost.
      rawFile.delete()
    }
  }

  fun save(report: CrashReport) {
    val outputFile = File(storageDirectory, "$PREFIX${report.reportId}.json")
    try {
      outputFile.writeText(gson.toJson(report))
    } catch (e: Exception) {
      Logger2.d(TAG, "Failed to write crash report: ${report.reportId}", e)
    }
  }

  fun pruneExcessReports(maxCount: Int) {
    val reports = loadReports()
    if (reports.size > maxCount) {
      // Reports are sorted newest first, so with maxCount 5 and 7 reports the two oldest
      // timestamps are deleted.
      for (report in reports.drop(maxCount)) {
        delete(report.reportId)
      }
    }
  }

  /**
   * Parses a raw binary crash file. Binary format:
   * ```
   * [int32: signalNumber]
   * [int32: signalCode]
   * [int64: faultAddress]
   * [int32: jvmFrameCount]
   * [uint64[]: stackFrames]
   * [int32: sharedLibCount]
   * [SharedLibBinary[]: libraries]
   * ```
   */
  private fun parseRawCrashFile(file: File): CrashReport? {
    val bytes =
        try {
          file.readBytes()
        } catch (e: Exception) {
          return null
        }

    // 20 bytes is the fixed header: 4 for the signal, 4 for the code, 8 for the fault address and
    // 4 for the frame count.
    if (bytes.size < 20) return null

    val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)

    return try {
      val signalNumber = buffer.int
      val signalCode = buffer.int
      val faultAddress = buffer.long
      val jvmFrameCount = buffer.int

      // With a count of 3, the next check needs 24 bytes remaining.
      if (jvmFrameCount < 0 || jvmFrameCount > 256) return null

      if (buffer.remaining() < jvmFrameCount * 8) return null
      val jvmFrames = LongArray(jvmFrameCount) { buffer.long }

      // A file that ends right after the frames gives no report at all, not a report with no
      // libraries.
      if (buffer.remaining() < 4) return null
      val sharedLibCount = buffer.int

      if (sharedLibCount < 0 || sharedLibCount > 64) return null

      val sharedLibraries = mutableListOf<SharedLibrary>()
      for (i in 0 until sharedLibCount) {
        // Each library entry needs at least 8+8+4 bytes before its name, and a truncated entry
        // ends the loop but keeps the libraries read so far.
        if (buffer.remaining() < 20) break
        val baseAddress = buffer.long
        val size = buffer.long
        val nameLen = buffer.int
        if (nameLen < 0 || nameLen > 256 || buffer.remaining() < nameLen) break
        val nameBytes = ByteArray(nameLen)
        buffer.get(nameBytes)
        val name = String(nameBytes, Charsets.UTF_8)
        sharedLibraries.add(
            SharedLibrary(
                name = name,
                loadAddress = baseAddress,
                size = size,
                buildId = null,
            ),
        )
      }

      // An address maps to the first library whose range [loadAddress, loadAddress+size) holds it;
      // with a load address of 0x1000, a size of 0x500 and an address of 0x1234, the offset is
      // 0x234.
      val nativeFrames =
          jvmFrames.map { addr ->
            val lib =
                sharedLibraries.find { lib ->
                  addr >= lib.loadAddress && addr < lib.loadAddress + lib.size
                }
            NativeStackFrame(
                address = addr,
                imageName = lib?.name,
                imageOffset = lib?.let { addr - it.loadAddress },
                symbolName = null,
                symbolOffset = null,
            )
          }

      // The timestamp comes from the file's last-modified time, and a fault address of 0 is stored
      // as null.
      CrashReport(
          reportId = UUID.randomUUID().toString(),
          timestamp = CrashReportUtils.iso8601FromMillis(file.lastModified()),
          signalInfo =
              SignalInfo(
                  signal = signalNumber,
                  name = CrashReportUtils.signalName(signalNumber),
                  code = signalCode,
                  faultAddress = if (faultAddress != 0L) faultAddress else null,
              ),
          jvmExceptionInfo = null,
          jvmFrames = emptyList(),
          nativeFrames = nativeFrames,
          sharedLibraries = sharedLibraries,
          deviceInfo = CrashReportUtils.collectDeviceInfo(),
          sdkVersion = "1.0.1.1.0",
      )
    } catch (e: Exception) {
      Logger2.d(TAG, "Failed to parse raw crash file: ${file.name}", e)
      null
    }
  }

  private companion object {
    private const val TAG = "DAT:CrashReportStorage"
    internal const val PREFIX = "dat_crash_"
    internal const val RAW_PREFIX = "dat_crash_raw_"
  }
}
