/*
 * Coordinates how booking notifications are posted, updated and removed, either directly through
 * NotificationManagerCompat or through a foreground Android service that calls back into this
 * controller. A show request first records the definition in definitionMap. It then either builds
 * and posts the notification at once, or queues an Add action and starts the service, whose
 * onServiceStartCommand pops that action and posts with startForeground. Every build writes the
 * notification id and definition into the storage layer's notificationStateMap, and later calls
 * read it to reuse ids and to tell which foreground notification is current. A shown definition
 * may also get a main-dispatcher coroutine that keeps replacing it with its next definition.
 * Several methods assert the UI thread, and the maps and queue here are plain collections with no
 * synchronization.
 */
package dk.pelvezo.androidbooking.service.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidservice.NotificationUpdateAndroidForegroundService
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNotification
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.ApplicationLifecycleManager
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.updateOrClear
import dk.pelvezo.androidbooking.functions.loopWhilePositiveDelay
import dk.pelvezo.androidbooking.gui.viewmodel.notification.NotificationDefinition
import dk.pelvezo.androidbooking.service.notification.model.NotificationData
import dk.pelvezo.androidbooking.service.sound.SoundService
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.IntentUtil

import java.util.LinkedList

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Service for handling and controlling notifications, including both NotificationManagerCompat
 * and using an Android foreground service for important notifications (not removed periodically).
 *
 * There is added logging traces for most API events to be able to help debug future problems -
 * especially as it's tricky to work with Foreground services where there are varied differences
 * between Android OS-versions and our state in the service may easily be out-of-sync.
 */
@Suppress("MemberVisibilityCanBePrivate")
class DefaultNotificationServiceController(
	val app: AppLogComponent,
	private val storage: StorageLayerForImmutable<NotificationData>,
	private val soundService: SoundService,
	private val androidNotificationHandler: AndroidNotificationHandler,
	private val appContext: Context = app.appContext,
	private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
	private val appLog: AppLog = app.appLog,
	private val applicationLifecycleManager: ApplicationLifecycleManager = app.applicationLifecycleManager,
	private val lifecycleManager: ApplicationLifecycleManager = app.applicationLifecycleManager,
) : NotificationServiceControllerWithApi {

	companion object {

		/**
		 * Key-name for Intents and Bundle with String ID for identifying the notification definition.
		 */
		const val NOTIFICATION_EXTRA_KEY_NAME_ID = "BNR_ID"

		/**
		 * Only this constant decides the flag below.
		 */
		const val USE_LARGE_ONLY_FOR_EXPANDABLE_LAYOUT = false

		/**
		 * Because the constant above is false, this is true, so postForegroundNotification reaches
		 * startForeground on every post while a service runs.
		 */
		private val isForegroundNotifyRequiredOnEachInvocation =
				if (USE_LARGE_ONLY_FOR_EXPANDABLE_LAYOUT) {
					false
				} else {
					// Post via startForeground() on each update, also when the notification id is unchanged
					true
				}
	}

	/**
	 * Notification id last passed to startForeground. It becomes null when onDestroyService runs
	 * and when removeCurrentForegroundNotification stops the foreground state without handing it
	 * over.
	 */
	private var currentForegroundNotificationId: Int? = null

	/**
	 * Set by onCreateService and cleared by onDestroyService; isServiceRunning reads it rather
	 * than asking the system.
	 */
	override var runningService: NotificationUpdateAndroidForegroundService? = null

	/**
	 * Auto-update jobs by definition id.
	 */
	private val _activeJobsByDefinitionMap = mutableMapOf<String, Job>()
	/**
	 * Read-only view of the same map, so callers outside the class cannot add or remove jobs.
	 */
	override val activeJobsByDefinitionMap: Map<String, Job> get() = _activeJobsByDefinitionMap

	/**
	 * Active definitions by definition id.
	 */
	val definitionMap = mutableMapOf<String, NotificationDefinition>()

	/**
	 * Every direct post, cancel and channel lookup in this class goes through this single manager.
	 */
	private val notificationManager = NotificationManagerCompat.from(appContext)

	/**
	 * Bitmaps of the shown notifications by definition id, recomputed when the bitmap progress changes.
	 */
	private val bitmapCache = mutableMapOf<String, Bitmap>()

	/**
	 * Used only when buildNotification cannot reuse a stored id. It starts at 1 and only ever
	 * increments.
	 */
	private var notificationIdGenerator = 1

	/**
	 * Actions sent to the service that onServiceStartCommand has not yet received. addLast() appends
	 * at the tail and pop() takes from the head of this LinkedList, so actions are matched in order.
	 */
	private val pendingServiceActions = LinkedList<NotificationUpdateAndroidForegroundService.Companion.NotificationAction>()

	/**
	 * Adds the current service id and instance id to log entries; both print as null when no
	 * service is attached.
	 */
	val logAction: AppLogBuilder.() -> Unit = {
		withExtra1("ServiceId: ${runningService?.serviceId}")
		withExtra2("Instance: ${runningService?.instanceId}")
	}

	/**
	 * Reflects only the create and destroy callbacks; initiateShowNotification also logs the
	 * system's own view for comparison.
	 */
	private val isServiceRunning: Boolean get() = runningService != null

	/**
	 * Persisted state keyed by definition id; buildNotification writes to it and
	 * removeNotification clears it.
	 */
	private fun getNotificationStateMapOfDefinitions(): Map<String, NotificationStateWithId> {
		return storage.getInstance().notificationStateMap
	}

	override fun getCurrentNotificationState(definition: NotificationDefinition): NotificationStateWithId? {
		return getNotificationStateMapOfDefinitions()[definition.id]
	}

	/**
	 * A channel counts as disabled when it is missing or its importance is IMPORTANCE_NONE;
	 * callers only log a disabled channel.
	 */
	private fun isEnabled(channelDefinition: NotificationChannelDefinition): Boolean {
		if (DefaultNotificationService.isAndroidApiSupportsChannelsAndForegroundServices) {
			val notificationChannel = notificationManager.getNotificationChannel(channelDefinition.channelId)
			return notificationChannel != null && notificationChannel.importance != NotificationManager.IMPORTANCE_NONE
		} else {
			return true //assume it is for API < 26
		}
	}

	/**
	 * Cancels the auto-update job and removes the notification, either via the notification manager or via the handler.
	 */
	private fun removeNotification(definition: NotificationDefinition) {
		AssertThread.ui()
		// Runs before anything is cancelled, so that a current foreground notification is first
		// handed to another foreground definition or has its foreground state stopped.
		checkAndUpdateForegroundServiceNotificationBeforeUpdateOrRemoval(definition, removal = true)

		// Cancelling and dropping the job first stops it from posting this definition again after
		// removal.
		_activeJobsByDefinitionMap[definition.id]?.cancel()
		_activeJobsByDefinitionMap.remove(definition.id)
		definitionMap.remove(definition.id)
		bitmapCache.remove(definition.id)

		val notificationState = getNotificationStateMapOfDefinitions()[definition.id]

		// With stored state, the exact id is cancelled and the entry is removed from storage;
		// without it, the handler removes by definition id instead.
		if (notificationState != null) {
			appLog.trace(LogSubTagNotification.Common, "Found notification id ${notificationState.notificationId} for ${definition.id}, removing notification and clearing map\n${definition}")
			notificationManager.cancel(notificationState.notificationId)
			storage.update { oldData -> oldData.copy(oldData.removedNotification(definition.id)) }
		} else {
			androidNotificationHandler.removeNotificationByDefinitionId(definition.id)
		}
	}

	/**
	 * Returns true only when a sound was played. A missing channel, or an API 26+ channel without
	 * a sound, yields false through the trailing elvis. Below API 26, the default notify sound is
	 * played instead.
	 */
	private fun playChannelSound(channelId: String): Boolean {
		val channel = notificationManager.getNotificationChannel(channelId)

		return if (channel != null) {
			if (Build.VERSION.SDK_INT >= 26) {
				val sound = channel!!.sound
				if (sound != null) {
					soundService.playSound(sound, channel.audioAttributes)
				} else {
					null
				}
			} else {
				soundService.playNotifySound()
				true
			}
		} else {
			null
		} ?: false
	}

	/**
	 * Setup all the required layouts
	 */
	private fun buildNotification(definition: NotificationDefinition): Pair<Int, Notification> {
		// Apart from building, this records the id and definition in storage and refreshes
		// bitmapCache, so the caller must post the returned notification under the returned id.
		val builder = NotificationCompat.Builder(appContext, definition.channel.channelId)
			.setPriority(definition.channel.legacyPriority)
			.setVisibility(definition.visibility)

		val applicationId = appVersionInfo.packageName

		// Request code 0 together with FLAG_UPDATE_CURRENT makes every notification share, and
		// refresh, one PendingIntent that launches the main activity.
		val pendingIntent = PendingIntent.getActivity(
				appContext, 0,
				IntentUtil.createLaunchIntentForMainActivity(appContext),
				PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
		)

		//By using pushNotificationTag, it is possible that the effective play-sound flag to be changed (if used in a foreground service)
		val effectivePlaySound = if (!applicationLifecycleManager.isMainActivityResumed && definition.playAlertSound) {
			// Sound is wanted only while the main activity is not resumed and the definition asks
			// for it. For a QueueReady definition with a native push tag, the channel sound is
			// played right here, and its result becomes the flag; for example, a channel with no
			// sound gives false, and later setSilent(true).
			if (definition.withNativePushNotificationTag != null && definition is NotificationDefinition.QueueReady) {
				playChannelSound(definition.channel.channelId)
			} else {
				true
			}
		} else {
			false
		}

		val stateBefore = getNotificationStateMapOfDefinitions()[definition.id]

		// The stored id is reused only when the foreground mode is unchanged. For example, stored
		// id 3 as a normal notification, now requested as foreground, takes the next generator
		// value instead.
		val id = if (stateBefore != null && stateBefore.useForegroundService == definition.useForegroundService) {
			stateBefore.notificationId
		} else {
			val id = notificationIdGenerator
			notificationIdGenerator++
			id
		}

		// Read before storage.update below replaces the state, because the bitmap check needs the
		// previous progress value.
		val bitmapProgressOnCache = stateBefore?.bitmapProgressForCache

		storage.update { oldData -> oldData.copy(oldData.addedNotification(NotificationStateWithId(id, definition))) }

		// The large layout gets the title, the optional text and the definition's own view setup;
		// it is the view later set as custom content.
		val expandedContentView = RemoteViews(applicationId, definition.layoutLarge).apply {
			setTextViewText(R.id.notification_title, definition.title)
			definition.text?.also { setTextViewText(R.id.notification_text, it) }

			definition.viewInitialization(this)
		}

		val customContentView = RemoteViews(applicationId, definition.layoutSmall).apply {
			setTextViewText(R.id.notification_title, definition.title)
			definition.text?.also { setTextViewText(R.id.notification_text, it) }

			definition.viewInitialization(this)
		}

		var bitmap = bitmapCache[definition.id]
		// Recomputes when the progress differs from the stored one or nothing is cached. For
		// example, stored 40 and now 41 recomputes, while 41 and 41 with a cached bitmap reuses
		// the cached bitmap.
		if (bitmapProgressOnCache != definition.bitmapProgressForCache || bitmap == null) {
			appLog.trace(LogSubTagNotification.Common, "Computing bitmap with progress-number ${definition.bitmapProgressForCache} for notification with id $id for ${definition.name}@${definition.id}")
			bitmap = definition.bitmapCreator()
		}

		if (bitmap != null) {
			expandedContentView.setImageViewBitmap(R.id.notification_left_icon, bitmap)
		}

		bitmapCache.updateOrClear(definition.id, bitmap)

		// setSilent follows effectivePlaySound. setOnlyAlertOnce is true when the stored state has
		// the same definition name, so repeated updates of one kind stay quiet while a change of
		// name may alert.
		val builderStep2 = builder.setContent(null)
			.run {
				// When a timestamp is set, it becomes the notification time and drives a
				// chronometer; the count-down mode is only available from API 24.
				val countDownTimestamp = definition.chronometerTimestamp
				if (countDownTimestamp != null) {
					setWhen(countDownTimestamp.toLong())
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						setChronometerCountDown(true)
					}
					setUsesChronometer(true)
				}
				// The system removes the notification on its own once this many milliseconds have
				// passed.
				this.setTimeoutAfter(definition.timeoutForAutoRemoval.inWholeMilliseconds)

				this.createHeadsUpContentView()

				this
			}.setSilent(!effectivePlaySound)
			.setOnlyAlertOnce(stateBefore?.definitionName == definition.name)
			.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
			.setAutoCancel(definition.autoCancelOnAppOpen) //cancels the notification when the user has tapped or otherwise activated an action from the notification
			.setOngoing(definition.useForegroundService)
		/*The notification should be displayed until it is explicitly revoked by the application. A foreground
			* service is required to provide the user with a way to leave the state, and therefore make the user aware
			* that the application is holding a foreground service.*/

		val builderStep3 = builderStep2.setColor(ContextCompat.getColor(appContext, R.color.white))
			.setSubText(definition.subText)
			.setContentTitle(definition.title)
			.setContentText(definition.text)
			.setStyle(NotificationCompat.DecoratedCustomViewStyle())
			.setSmallIcon(R.drawable.notification)

		// With DecoratedCustomViewStyle, the system draws its standard header around this large
		// layout.
		builderStep3.setCustomContentView(expandedContentView)

		// The definition id travels in the notification extras, so a posted notification can be
		// matched back to its definition.
		val bundle = Bundle()
		bundle.putString(NOTIFICATION_EXTRA_KEY_NAME_ID, definition.id)
		builderStep3.setExtras(bundle)
		builderStep3.setContentIntent(pendingIntent)

		val buildNotification = builderStep3.build()

		appLog.trace(LogSubTagNotification.Common, "Creating notification with id $id for def with id ${definition.id}\nDef: $definition\nNotification to be shown: $buildNotification\nId map: ${getNotificationStateMapOfDefinitions()}")

		return Pair(id, buildNotification)
	}

	/**
	 * A disabled channel is only logged, and the notification is still built and posted. The
	 * auto-update job starts after posting and is skipped if one is already active.
	 */
	private fun buildAndShowNotification(definition: NotificationDefinition, useForegroundService: Boolean) {
		if (!AssertThread.isUi()) {
			appLog.error(LogSubTagNotification.Service, "Not UI Thread, add synchronization so it works")
		}

		if (isEnabled(definition.channel).not()) {
			appLog.trace(LogSubTagNotification.Service, "Channel disabled for notification: ${definition.name}")
		}

		val (notificationId, buildNotification) = buildNotification(definition)

		if (useForegroundService) {
			postForegroundNotification(definition, notificationId, buildNotification)
		} else {
			postNormalNotification(definition, notificationId, buildNotification)
		}

		startAutoUpdateJob(definition)
	}


	/**
	 * From here on isServiceRunning is true, and startForeground calls target this service.
	 */
	override fun onCreateService(service: NotificationUpdateAndroidForegroundService) {
		this.runningService = service
	}

	/**
	 * The foreground id belongs to the destroyed service, so it is reset. Auto-update jobs are not
	 * cancelled here; active ones are only warned about.
	 */
	override fun onDestroyService(serviceId: Int) {
		androidNotificationHandler.logNotifications(LogSubTagNotification.Service, "Destroyed Notification service $serviceId", logAction)
		this.runningService = null
		this.currentForegroundNotificationId = null
		if (activeJobsByDefinitionMap.values.any { it.isActive }) {
			appLog.warn(LogSubTagNotification.Service, "Destroyed Notification service when there were active jobs. This shouldn't happen, unless perhaps out-of-memory but then it is typically just killed I think.", logAction)
		}
	}

	override fun onServiceStartCommand(
		service: NotificationUpdateAndroidForegroundService,
		definitionId: String,
		show: Boolean,
		startId: Int
	) {
		// pop() takes the head of the list, while actions are added at the tail, so the oldest
		// pending action is matched first. An empty list throws NoSuchElementException. A mismatch
		// is only logged; the rest of the method follows the intent's definitionId and show.
		val action = pendingServiceActions.pop()
		if (action.show != show || action.definition.id != definitionId) {
			appLog.error(LogSubTagNotification.Service, "Received Notification with intent what was out of sync with first pendingAction\nId: ${definitionId}\nShow: $show\nAction: $action", { logAction(this)
				logCrashlytics()
			})
		}

		// A show command comes from startForegroundService, which the platform requires to be
		// followed by startForeground, so the definition is always posted as foreground here.
		if (show) {
			val definition = definitionMap[definitionId]
			if (definition == null) {
				appLog.error(LogSubTagNotification.Service, "Missing id in map: $definitionId", logAction)
				// The exception propagates out of the start command to the service.
				throw IllegalStateException("Missing id in map: $definitionId")
			} else {
				appLog.trace(LogSubTagNotification.Service, "Received Notification show request, useForegroundService=${definition.useForegroundService}, startId=$startId\nDefinition: ${definition}", logAction)

				checkAndUpdateForegroundServiceNotificationBeforeUpdateOrRemoval(definition, removal = false)
				buildAndShowNotification(definition, useForegroundService = true)
			}
		} else {
			//Removal is skipped while an add for the same definition is still pending
			val actionsWithAdd = pendingServiceActions.filter { it.definition.id == definitionId && it.show }

			// For example, with a queue of [Add X] left after popping Remove X, the removal is
			// skipped and the queued Add X will show X again.
			if (actionsWithAdd.isNotEmpty()) {
				appLog.warn(LogSubTagNotification.Service, "Skipped Notification removal, because pending add. This should be extremely rare\nDefinitionId: $definitionId", logAction)
			} else {
				val definition = definitionMap[definitionId]
				if (definition != null) {
					appLog.trace(LogSubTagNotification.Service, "Received Notification removal request, startId=$startId\nDefinition: ${definition}", logAction)
					removeNotification(definition)
				}
			}
		}

		// The service stops only when no definitions remain and no queued action still waits for a
		// start command on it.
		if (definitionMap.isEmpty() && pendingServiceActions.isEmpty()) {
			appLog.trace(LogSubTagNotification.Service, "Stopping service, no more notifications", logAction)
			service.stopSelf()
		}
	}

	/**
	 * Acts only when the stored state was foreground and will no longer be, either because this is
	 * a removal or because the definition turned non-foreground, and only when that stored id is
	 * the current foreground id.
	 */
	private fun checkAndUpdateForegroundServiceNotificationBeforeUpdateOrRemoval(definition: NotificationDefinition, removal: Boolean) {
		val currentNotification = getCurrentNotificationState(definition)

		if (currentNotification != null) {
			val foregroundService = definition.useForegroundService && !removal

			if (currentNotification.useForegroundService && !foregroundService) {
				if (currentForegroundNotificationId != null && currentForegroundNotificationId == currentNotification.notificationId) {
					//The same foreground notificationId is used for multiple items in the app - so if this is the
					// current foreground notification, then for example before switching to next we must remove
					// this foreground, so the current and next can be shown as two different Android notifications
					removeCurrentForegroundNotification(definition)
				}
			}
		}
	}

	/**
	 * Prefers to rebuild another foreground definition as foreground, which posts it through
	 * startForeground and updates currentForegroundNotificationId. Otherwise stopForeground with
	 * REMOVE also takes the service's notification off the screen.
	 */
	private fun removeCurrentForegroundNotification(definition: NotificationDefinition) {
		val otherCurrentForegroundNotification = getOtherCurrentForegroundNotification(definition)
		if (otherCurrentForegroundNotification != null) {
			appLog.trace(LogSubTagNotification.Service, "Switching to other foreground notification ${definition.toLogShort()} --> ${otherCurrentForegroundNotification.id}", logAction)
			buildAndShowNotification(otherCurrentForegroundNotification, true)
		} else {
			appLog.trace(LogSubTagNotification.Service, "Removing current foreground aspect from ${definition.toLogShort()}, currentForegroundNotificationId=${currentForegroundNotificationId}", logAction)
			runningService?.also {
				ServiceCompat.stopForeground(it, ServiceCompat.STOP_FOREGROUND_REMOVE)
			}
			currentForegroundNotificationId = null
		}
	}

	/**
	 * Posts through the manager first, then through startForeground when a service is attached.
	 * Because the flag is true, the final log line is reached only when no service runs.
	 */
	private fun postForegroundNotification(notificationDefinition: NotificationDefinition, notificationId: Int, notification: Notification) {
		postNotificationViaManager(notificationId, notification)

		runningService?.also { service ->
			val currentId = currentForegroundNotificationId
			if (currentId == null || notificationId != currentId || isForegroundNotifyRequiredOnEachInvocation) {
				appLog.trace(LogSubTagNotification.Service, "${notificationDefinition.id}, id=$notificationId: Post foreground notification with ServiceCompat.startForeground()\nSame notification as last ${notificationId == currentForegroundNotificationId}", logAction)

				ServiceCompat.startForeground(
						service,
						notificationId,
						notification,
						NotificationUpdateAndroidForegroundService.BNR_FOREGROUND_SERVICE_TYPE
				)

				currentForegroundNotificationId = notificationId
				return
			}
		}
		appLog.trace(LogSubTagNotification.Direct, "${notificationDefinition.toLogShort()}, id=$notificationId: Post foreground notification via notificationManager only as we already have active foreground notification", logAction)
	}

	private fun postNormalNotification(notificationDefinition: NotificationDefinition, notificationId: Int, notification: Notification) {
		appLog.trace(LogSubTagNotification.Direct, "${notificationDefinition.toLogShort()}, id=$notificationId: Post normal notification", logAction)
		postNotificationViaManager(notificationId, notification)
	}

	private fun postNotificationViaManager(notificationId: Int, notification: Notification) {
		notificationManager.notify(notificationId, notification)
	}

	/**
	 * True when at least one recorded definition uses the foreground service.
	 */
	private val hasAnyForegroundNotifications get() = definitionMap.run { isNotEmpty() && values.any { it.useForegroundService } }

	private fun startAutoUpdateJob(definition: NotificationDefinition) {
		AssertThread.ui()
		// A zero delay means nothing to schedule. The log text says "already running" for both
		// skip cases.
		if (_activeJobsByDefinitionMap[definition.id]?.isActive == true || definition.nextUpdateDelay() == Duration.ZERO) {
			appLog.trace(LogSubTagNotification.AutoUpdate, "AutoUpdateTimer already running for ${definition.id}", logAction)
		} else {
			val definitionId = definition.id

			appLog.trace(LogSubTagNotification.AutoUpdate, "Starting AutoUpdateTimer for ${definition.id} with delay ${definition.nextUpdateDelay()}", logAction)
			// The scope is not tied to any lifecycle; the job is kept in the map so that
			// removeNotification can cancel it. It runs on Main, alongside the UI-thread code.
			_activeJobsByDefinitionMap[definition.id] = CoroutineScope(Dispatchers.Main).launch {
				// The delay is looked up by id on each round, so a definition swapped in by
				// updateNotification supplies the next delay, and a removed definition yields
				// Duration.ZERO.
				loopWhilePositiveDelay({ delayTillNextUpdateForegroundNotifications(definitionId) }) {
					// Reads the definition currently in the map, not the one that started the job.
					val nextNotification = definitionMap[definitionId]?.nextNotification?.invoke()

					if (nextNotification != null) {
						if (DEBUG.LOG_DEBUG) {
							appLog.trace(LogSubTagNotification.AutoUpdate, "Running update - showing ${nextNotification.name}, delay till next after this (if any) is ${nextNotification.nextUpdateDelay()}", logAction)
						}
						updateNotification(nextNotification)
					} else {
						if (DEBUG.LOG_DEBUG) {
							appLog.trace(LogSubTagNotification.AutoUpdate, "Running update but no next notification", logAction)
						}
					}
				}
				//No more delays:

				if (!hasAnyForegroundNotifications) {
					// After the loop ends, the service is stopped only when no recorded definition
					// still uses the foreground service.
					appLog.trace(LogSubTagNotification.AutoUpdate, "Stopped AutoUpdateTimer as no more delay, and stop service as no more foregroundServices", logAction)
					runningService?.stopSelf()
				} else {
					appLog.trace(LogSubTagNotification.AutoUpdate, "Stopped AutoUpdateTimer as no more delay. Will restart on next published NotificationDefinition with timer", logAction)
				}
			}
		}
	}

	/**
	 * Returns Duration.ZERO for an unknown id, so the job's loop is given no further positive
	 * delay once the definition is gone.
	 */
	private fun delayTillNextUpdateForegroundNotifications(definitionId: String): Duration {
		val definition = definitionMap[definitionId]

		return if (definition != null) {
			definition.nextUpdateDelay()
		} else {
			Duration.ZERO
		}
	}

	/**
	 * Called by the auto-update job to show the next definition.
	 */
	fun updateNotification(definition: NotificationDefinition) {
		// A missing map entry is only logged; the definition is then put back in the map and shown
		// anyway.
		AssertThread.ui()

		if (definitionMap[definition.id] == null) {
			appLog.error(LogSubTagNotification.AutoUpdate, "Already removed notification, so skipping auto-update in updateNotification. This should never happen, as the update-job also runs on main thread", logAction)
		}
		checkAndUpdateForegroundServiceNotificationBeforeUpdateOrRemoval(definition, removal = false)

		// Replacing under the same id keeps the running job's lookups pointed at the new
		// definition.
		definitionMap[definition.id] = definition
		buildAndShowNotification(definition, definition.useForegroundService)
	}

	/**
	 * Returns the first match in insertion order, because mutableMapOf creates a LinkedHashMap.
	 */
	override fun getOtherCurrentForegroundNotification(definitionToRemove: NotificationDefinition): NotificationDefinition? {
		val id = definitionToRemove.id

		return definitionMap.values.firstOrNull() {
			it.useForegroundService && it.id != id
		}
	}

	override fun initiateShowNotification(
		definition: NotificationDefinition,
		allowForegroundChannelGroup: Boolean
	) {
		// Only foreground definitions allowed by the caller are considered for the service, and
		// they go through it only when the app is resumed, has foreground importance, or a service
		// is already attached; every other case posts directly as a normal notification.
		val postViaService = if (definition.useForegroundService && allowForegroundChannelGroup) {
			val isAppWithForegroundImportance = lifecycleManager.isAppWithForegroundImportance()
			val isAppResumedInForeground = lifecycleManager.isAppResumedInForeground()

			val isServiceRunning = isServiceRunning
			// Used only for logging, to compare the system's view with the local flag.
			val realIsServiceRunning = NotificationUpdateAndroidForegroundService.isServiceRunning(appContext)

			val postViaService = isAppResumedInForeground || isAppWithForegroundImportance || isServiceRunning

			appLog.trace(LogSubTagNotification.Common, """
					      |Create Notification
										|State before notify:
										|  Definition: ${definition}
										|  Post via Service: ${postViaService}
										|  startForegroundService: isAppResumedInForeground=${isAppResumedInForeground}
										|  isAppWithForegroundImportance=${isAppWithForegroundImportance}
										|  isServiceRunning=${isServiceRunning}
										|  is Service Registered as Running=${realIsServiceRunning}
										""".trimMargin(),
				{
					withExtra1("Foreground equal: ${isAppResumedInForeground == isAppWithForegroundImportance}")
					withExtra2("Running equal: ${isServiceRunning == realIsServiceRunning}")
					withExtra3("isAppWithForegroundImportance equal to running: ${isServiceRunning == isAppWithForegroundImportance}")
					withExtra4("postViaService: ${postViaService}")
				}

			)
			postViaService
		} else {
			appLog.trace(LogSubTagNotification.Common, "Create Notification without foreground aspect (${definition.useForegroundService} && $allowForegroundChannelGroup)")
			false
		}

		// Recorded before either path, because onServiceStartCommand looks the definition up by id
		// and throws if it is missing.
		definitionMap[definition.id] = definition

		if (postViaService) {
			initiateShowNotificationViaService(definition)
		} else {
			buildAndShowNotification(definition, useForegroundService = false)
		}
	}

	private fun initiateShowNotificationViaService(definition: NotificationDefinition) {
		AssertThread.ui()

		// The action is queued before the service starts, so it is already in the queue when the
		// matching start command arrives.
		val action = NotificationUpdateAndroidForegroundService.Companion.NotificationAction.Add(definition)
		pendingServiceActions.addLast(action)

		try {
			startForegroundService(appContext, definition)
		} catch (exception: Exception) {
			// If the start throws, for example when the platform refuses a foreground service
			// start, the queued action is withdrawn so later commands stay matched, and the
			// notification is posted directly instead.
			pendingServiceActions.remove(action)
			appLog.warn(LogSubTagNotification.Service, AppLogReportException("Failed to create regular service\nWill post as regular notification directly", exception))

			buildAndShowNotification(definition, useForegroundService = false)
		}
	}

	override fun removeNotificationViaService(definition: NotificationDefinition) {
		AssertThread.ui()

		val notificationState = getNotificationStateMapOfDefinitions()[definition.id]
		// Removal goes through the service only when it is attached and this definition's stored
		// id is the current foreground id; every other case removes directly.
		if (isServiceRunning && notificationState != null && currentForegroundNotificationId != null && currentForegroundNotificationId == notificationState.notificationId) {
			appLog.trace(LogSubTagNotification.Common, "Request remove notification id via service")

			// The start command looks the definition up by id, so the map must hold this
			// definition before the command arrives.
			if (definitionMap[definition.id] != definition) {
				appLog.warn(LogSubTagNotification.Common, "Unexpected, definition is current foreground but not in definitionMap\nDefinition: $definition\nNotificationId: ${notificationState.notificationId}")
				definitionMap[definition.id] = definition
			}

			val action = NotificationUpdateAndroidForegroundService.Companion.NotificationAction.Remove(definition)
			pendingServiceActions.addLast(action)

			// A plain startService is enough here, because the removal path never calls
			// startForeground.
			startService(appContext, definition, false)
		} else {
			removeNotification(definition)
		}
	}

	private fun startForegroundService(context: Context, definition: NotificationDefinition) {
		// The intent carries show set to true, which onServiceStartCommand reads to choose its
		// show branch.
		val intent = NotificationUpdateAndroidForegroundService.createIntentForDefinitionId(context, definition, true)

		ContextCompat.startForegroundService(context, intent)
	}

	private fun startService(context: Context, definition: NotificationDefinition, showNotification: Boolean) {
		// The same intent helper is used as for a show; showNotification tells
		// onServiceStartCommand whether to show or remove.
		val intent = NotificationUpdateAndroidForegroundService.createIntentForDefinitionId(context, definition, showNotification)
		context.startService(intent)
	}
}
