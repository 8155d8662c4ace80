/*
 * Stores values per Long key through an ISerializer, using the key's decimal string as the
 * serializer key, and tracks existing keys in an in-memory set. A background task started at
 * construction fills the set from the serializer's stored keys, or the first access does,
 * whichever comes first. Saves and deletes change the set only after checking the serializer, so
 * the set follows what is actually stored.
 */
package dk.pelvezo.androidbooking.storage.storageProviderMap

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.storage.helper.CacheCommonHelper
import dk.pelvezo.androidbooking.storage.serializer.ISerializer

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.minus
import kotlinx.collections.immutable.plus
import kotlinx.collections.immutable.persistentSetOf

class StorageProviderMapByFile<T : Any>(
	app: AppRootComponent,
	val serializer: ISerializer<T>,
	appLog: AppLog = app.appLog
) : StorageProviderMap<T>  {

	private var _keys: PersistentSet<Long>? = null
	/**
	 * Every read goes through initialize, so callers never see the null backing field.
	 */
	private var keys: PersistentSet<Long>
		get() {
			initialize()
			return _keys!!
		}
		set(value) {
			this._keys = value
		}

	init {
		//load the stored keys in the background
		CacheCommonHelper.initializeInBackground(
			appLog,
			serializer.label
		) {
			this.initialize()
		}
	}

	@Synchronized
	private fun initialize() {
		if(this._keys == null)
			// Stored keys that do not parse as Long are skipped.
			this._keys = persistentSetOf<Long>() +
			serializer
				.listAllStoredKeys()
				.mapNotNull { key -> key.toLongOrNull() }
	}

	@Synchronized
	override fun listAllKeys(): PersistentSet<Long> {
		return this.keys
	}

	@Synchronized
	override fun load(key: Long): T? {
		// Keys missing from the set return null without touching the serializer.
		if(!this.keys.contains(key)) return null

		return this.serializer.load(key.toString())
	}

	override fun save(key: Long, value: T) {

		val keyAsString = key.toString()

		//write file
		this.serializer.save(keyAsString, value)

		//properly only update keys if it acually is written synchronly
		synchronized(this) {
			//register key
			if(this.serializer.exists(keyAsString))
				this.keys = this.keys + key
		}
	}

	override suspend fun delete(key: Long) {
		val keyAsString = key.toString()

		//delete file
		this.serializer.deleteIfExists(keyAsString)

		//properly only update keys if it acually is deleted
		synchronized(this) {
			if(!this.serializer.exists(keyAsString))
				this.keys = this.keys - key
		}
	}

	override suspend fun waitForCompletion() {
		this.serializer.waitForUpdateCompletion()
	}
}
