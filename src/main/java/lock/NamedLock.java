/*
 * Pairs a per-name in-process ReentrantLock, shared through a static registry, with an optional
 * FileLock for the same name.
 */
package lock;

import androidx.room.concurrent.FileLock;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLock {
    public static final Object lockRegistryGuard = new Object();
    /**
     * Maps each name to its ReentrantLock; the constructor reads and fills it only while holding
     * lockRegistryGuard.
     */
    public static final LinkedHashMap lockRegistry = new LinkedHashMap();
    public final ReentrantLock lock;
    public final FileLock lockFile;

    /**
     * Building the object only looks up or creates the locks; neither lock is acquired here.
     */
    public NamedLock(String name, boolean includeFileLock) {
        ReentrantLock lock;
        // One in-process lock is shared by every holder of the same name.
        synchronized (lockRegistryGuard) {
            LinkedHashMap linkedHashMap = lockRegistry;
            Object reentrantLock = linkedHashMap.get(name);
            if (reentrantLock == null) {
                reentrantLock = new ReentrantLock();
                linkedHashMap.put(name, reentrantLock);
            }

            lock = (ReentrantLock) reentrantLock;
        }
        this.lock = lock;
        Object fileLock = null;
        if (includeFileLock) {
            FileLock newFile = new FileLock(name);
            fileLock = newFile;
        }
        // Null unless includeFileLock was true, so users of lockFile must allow for null.
        this.lockFile = (FileLock) fileLock;
    }
}
