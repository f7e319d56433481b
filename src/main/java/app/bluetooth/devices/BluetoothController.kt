/*
 * Backs the Bluetooth device picker screen as a ViewModel that keeps its state in mutable flows,
 * each exposed through a read-only StateFlow that the composable collects. DevicesScreen reads the
 * navigation arguments and the stored address, starts mirroring BtManager.state once, and ties the
 * discovery receiver and the bonded-device load to the screen's start and stop events. Devices
 * enter through addDevice into discoveredDevices, and refreshDevices copies them through the type
 * filters into devices, which the list shows. selectDevice and reset write the user's choice back
 * to SettingsStore and BtManager.
 */
package app.bluetooth.devices

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.bt.BtManager
import app.bt.ConnectingState
import app.bt.TunnelState
import app.compose.util.ComposeUtils
import app.receivers.DispatchingReceiver
import app.selection.SelectionMode
import app.settings2.SettingsStore
import app.sorting.KeyedComparator
import app.util.ContextUtils
import app.util2.AppHelpers
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

public class BluetoothController : ViewModel {

	/**
	 * The list the screen shows; only refreshDevices writes it, deriving it from discoveredDevices
	 * and filters.
	 */
	public final val devices: MutableStateFlow<List<BluetoothDeviceItem>>

	public final val devicesFlow: StateFlow<List<BluetoothDeviceItem>>

	/**
	 * Unfiltered, sorted list with one entry per address, compared without case; only addDevice
	 * writes it, and it has no read-only twin.
	 */
	public final val discoveredDevices: MutableStateFlow<List<BluetoothDeviceItem>>

	/**
	 * An empty set means no filtering, not "show nothing".
	 */
	public final val filters: MutableStateFlow<Set<DeviceTypeFilter>>

	public final val filtersFlow: StateFlow<Set<DeviceTypeFilter>>

	public final val scanning: MutableStateFlow<Boolean>

	public final val scanningFlow: StateFlow<Boolean>

	public final val adapterError: MutableStateFlow<String?>

	public final val adapterErrorFlow: StateFlow<String?>

	/**
	 * Set to the chosen address only in CONFIG_ENTRY mode.
	 */
	public final val configStatus: MutableStateFlow<String?>

	public final val configStatusFlow: StateFlow<String?>

	/**
	 * Stays null in CONFIG_ENTRY mode until a device is picked; reset sets it to "" rather than
	 * null.
	 */
	public final val proxyAddress: MutableStateFlow<String?>

	public final val proxyAddressFlow: StateFlow<String?>

	public final val title: MutableStateFlow<String?>

	public final val titleFlow: StateFlow<String?>

	public final val description: MutableStateFlow<String?>

	public final val descriptionFlow: StateFlow<String?>

	/**
	 * Holds ConnectingState.INSTANCE until the collector started in DevicesScreen copies the first
	 * BtManager.state value.
	 */
	public final val connectionState: MutableStateFlow<TunnelState>

	public final val connectionStateFlow: StateFlow<TunnelState>

	/**
	 * Only reset sets this to true.
	 */
	public final val ready: MutableStateFlow<Boolean>

	public final val readyFlow: StateFlow<Boolean>

	/**
	 * Both addresses are cleared by reset; selectDevice clears pendingAddress and, in
	 * AA_PROXY_RS_BT_MAC mode only, sets savedAddress.
	 */
	public final var savedAddress: String? = null

	public final var pendingAddress: String? = null

	/**
	 * Keeps recompositions from launching a second BtManager.state collector.
	 */
	public final var loadStarted: Boolean = false

	/**
	 * Null until DevicesScreen runs, and getBluetoothAdapter then falls back to the default
	 * adapter.
	 */
	public final var bluetoothManager: BluetoothManager? = null

	/**
	 * Decides where selectDevice stores the address: the AA_PROXY_RS_BT_MAC setting or the config
	 * entry named by configKey.
	 */
	public final var connectionMode: SelectionMode

	/**
	 * Null or blank means a CONFIG_ENTRY selection is shown but not saved.
	 */
	public final var configKey: String? = null

	/**
	 * Lets registration happen once and unregistration only when registered, since unregistering a
	 * receiver that is not registered throws IllegalArgumentException.
	 */
	public final var receiverRegistered: Boolean = false

	/**
	 * Built once and reused across every register and unregister cycle, so both calls refer to the
	 * same object.
	 */
	public final val discoveryReceiver: BroadcastReceiver

	/** The target a confirm dialog is open for; BluetoothTask 4 (forget) closes it. */
	public final val dialogTarget: MutableStateFlow<SelectionMode?> = MutableStateFlow(null)

	/**
	 * Each read-only flow wraps the mutable flow created just before it, so writes to the mutable
	 * one show through the wrapper.
	 */
	public constructor() {
		this.devices = MutableStateFlow(emptyList())
		this.devicesFlow = this.devices.asStateFlow()
		this.discoveredDevices = MutableStateFlow(emptyList())
		this.filters = MutableStateFlow(emptySet())
		this.filtersFlow = this.filters.asStateFlow()
		this.scanning = MutableStateFlow(false)
		this.scanningFlow = this.scanning.asStateFlow()
		this.adapterError = MutableStateFlow(null)
		this.adapterErrorFlow = this.adapterError.asStateFlow()
		this.configStatus = MutableStateFlow(null)
		this.configStatusFlow = this.configStatus.asStateFlow()
		this.proxyAddress = MutableStateFlow(null)
		this.proxyAddressFlow = this.proxyAddress.asStateFlow()
		this.title = MutableStateFlow(null)
		this.titleFlow = this.title.asStateFlow()
		this.description = MutableStateFlow(null)
		this.descriptionFlow = this.description.asStateFlow()
		this.connectionState = MutableStateFlow(ConnectingState.INSTANCE)
		this.connectionStateFlow = this.connectionState.asStateFlow()
		this.ready = MutableStateFlow(false)
		this.readyFlow = this.ready.asStateFlow()
		this.connectionMode = SelectionMode.AA_PROXY_RS_BT_MAC
		this.discoveryReceiver = DispatchingReceiver(2, this)
	}

	// Replaces any entry with the same address, then re-sorts the list.
	public fun addDevice(device: BluetoothDeviceItem?) {
		if (device == null) {
			return
		}
		// The new item wins, so a later report for the same address replaces the old entry with
		// its own source and rssi.
		val others: List<BluetoothDeviceItem> = this.discoveredDevices.value.filter {
			!it.address.equals(device.address, ignoreCase = true)
		}

		val updated: List<BluetoothDeviceItem> = others + device
		// The nested comparators set the order of discoveredDevices, and the visible list keeps
		// that order because refreshDevices only filters.
		this.discoveredDevices.value = updated.sortedWith(KeyedComparator(3, KeyedComparator(2, DeviceComparator())))
		// Without this the visible list would lag behind discoveredDevices until a filter changed.
		this.refreshDevices()
	}

	@Composable
	public fun DevicesScreen(navController: NavController) {
		val context: Context = navController.context
		// This body runs on every recomposition, so it refreshes the manager, mode, key, texts and
		// proxyAddress each time.
		this.bluetoothManager = context.getSystemService("bluetooth") as BluetoothManager
		val arguments: Bundle? = navController.currentBackStackEntry?.arguments
		// valueOf throws on an unknown name, so a MODE of "FOO", or no MODE at all, falls back to
		// AA_PROXY_RS_BT_MAC.
		this.connectionMode = runCatching {
			SelectionMode.valueOf(arguments?.getString("MODE") ?: "AA_PROXY_RS_BT_MAC")
		}.getOrDefault(SelectionMode.AA_PROXY_RS_BT_MAC)
		this.configKey = arguments?.getString("CONFIG_KEY")
		// The default resource string applies both when the key is missing and when there are no
		// arguments.
		val titleText: String = arguments?.getString("TITLE", context.getString(2131886107))
			?: context.getString(2131886107)
		this.title.value = titleText
		val descriptionText: String = arguments?.getString("DESCRIPTION", context.getString(2131886770))
			?: context.getString(2131886770)
		this.description.value = descriptionText
		// In CONFIG_ENTRY mode no stored value is read and proxyAddress starts out null.
		val address: String? = when (this.connectionMode) {
			SelectionMode.AA_PROXY_RS_BT_MAC -> SettingsStore.read(context, SETTINGS_KEYS.AA_PROXY_RS_BT_MAC)
			SelectionMode.CONFIG_ENTRY -> null
		}

		this.proxyAddress.value = address
		if (!this.loadStarted) {
			this.loadStarted = true
			viewModelScope.launch {
				// This collection lasts until viewModelScope is cancelled when the ViewModel is
				// cleared, not when the screen stops.
				BtManager.state.collect { connectionState.value = it }
			}
		}

		// Keyed on this controller and navController so the same handler is kept across
		// recompositions.
		val onLifecycleEvent = remember(this, navController) {
			{ event: Lifecycle.Event ->
				if (event == Lifecycle.Event.ON_START) {
					// The receiver is registered before bonded devices load, so discovery
					// broadcasts that arrive during the load are not missed.
					registerDiscoveryReceiver(navController.context)
					loadBondedDevices(navController.context)
				} else if (event == Lifecycle.Event.ON_STOP) {
					// ON_STOP cancels discovery and unregisters the receiver, so a later
					// ON_START registers it again.
					stopDiscovery(navController.context)
					if (receiverRegistered) {
						navController.context.unregisterReceiver(discoveryReceiver)
						receiverRegistered = false
					}
				}
			}
		}
		ComposeUtils.observeLifecycleEvents(onLifecycleEvent)

		// The page: DeviceListContent's header (title, description, chosen address, actions, type
		// filters), then the devices or a placeholder while there are none.
		val titleState = this.titleFlow.collectAsState()
		val descriptionState = this.descriptionFlow.collectAsState()
		val addressState = this.proxyAddressFlow.collectAsState()
		val scanningState = this.scanningFlow.collectAsState()
		val errorState = this.adapterErrorFlow.collectAsState()
		val filtersState = this.filtersFlow.collectAsState()
		val devicesState = this.devicesFlow.collectAsState()
		LazyColumn(Modifier.fillMaxSize()) {
			// AppHelpers.pendingSession must be set before this screen is composed, because the !!
			// throws a NullPointerException when it is null.
			DeviceListContent(this@BluetoothController, context, AppHelpers.pendingSession!!, titleState, descriptionState,
				addressState, scanningState, errorState, filtersState, devicesState).invoke(this)
		}
	}

	/**
	 * Prefers the manager's adapter and uses BluetoothAdapter.getDefaultAdapter() when there is no
	 * manager yet or it has no adapter; null means the device has no Bluetooth.
	 */
	public fun getBluetoothAdapter(): BluetoothAdapter? {
		val manager: BluetoothManager? = this.bluetoothManager
		if (manager != null) {
			val adapter: BluetoothAdapter? = manager.adapter
			if (adapter != null) {
				return adapter
			}
		}

		return BluetoothAdapter.getDefaultAdapter()
	}

	/**
	 * Clears the old error first, so a successful reload removes a stale message; bonded devices
	 * are merged into the list and nothing is removed.
	 */
	public fun loadBondedDevices(context: Context) {
		this.adapterError.value = null
		val adapter: BluetoothAdapter? = this.getBluetoothAdapter()
		if (adapter == null) {
			this.adapterError.value = context.getString(2131886195)
			return
		}

		// From API 31 the connect permission is BLUETOOTH_CONNECT and before that it is BLUETOOTH;
		// a result of 0 is PERMISSION_GRANTED.
		val hasConnectPermission: Boolean = if (Build.VERSION.SDK_INT >= 31) {
			ContextUtils.checkPermission(context, "android.permission.BLUETOOTH_CONNECT") == 0
		} else {
			ContextUtils.checkPermission(context, "android.permission.BLUETOOTH") == 0
		}

		if (!hasConnectPermission) {
			this.adapterError.value = context.getString(2131886205)
			return
		}

		// Devices added before an exception stay in the list, and the loop stops at the failing
		// device.
		val failure: Throwable? = runCatching {
			val bondedDevices: Set<BluetoothDevice> = adapter.bondedDevices ?: emptySet()
			for (device in bondedDevices) {
				this.addDevice(createDevice(device, DeviceSource.BONDED, null))
			}
		}.exceptionOrNull()

		if (failure != null) {
			// Uses the fallback string when the exception has no message.
			this.adapterError.value = failure.message ?: context.getString(2131886199)
		}
	}

	/** Opens the system Bluetooth settings, where devices are paired. */
	public final fun openBluetoothSettings(context: Context) {
		BluetoothSettingsAction(context).invoke()
	}

	/** Adds the type filter when absent, removes it when present, then refreshes the visible list. */
	public final fun toggleTypeFilter(filter: DeviceTypeFilter) {
		val current: Set<DeviceTypeFilter> = this.filters.value
		// For example, {CLASSIC} toggled with CLASSIC becomes {}, and toggled with LOW_ENERGY
		// becomes {CLASSIC, LOW_ENERGY}.
		this.filters.value = if (filter in current) current - filter else current + filter
		this.refreshDevices()
	}

	/** Drops every type filter, so every device shows again. */
	public final fun clearTypeFilters() {
		this.filters.value = emptySet()
		this.refreshDevices()
	}

	/**
	 * For example, with filters {LOW_ENERGY} and devices of type 1, 2 and 3, types 2 and 3 stay;
	 * type 0 (unknown) never matches a non-empty filter set.
	 */
	public fun refreshDevices() {
		val activeFilters: Set<DeviceTypeFilter> = this.filters.value
		val visible: List<BluetoothDeviceItem> = if (activeFilters.isEmpty()) {
			this.discoveredDevices.value
		} else {
			// Type 3 (dual mode) devices match both filters.
			this.discoveredDevices.value.filter { device ->
				activeFilters.any { filter ->
					when (filter) {
						DeviceTypeFilter.CLASSIC -> device.type == 1 || device.type == 3
						DeviceTypeFilter.LOW_ENERGY -> device.type == 2 || device.type == 3
					}
				}
			}
		}

		this.devices.value = visible
	}

	/**
	 * Safe to call again while already registered, because the flag makes a second call do
	 * nothing.
	 */
	public fun registerDiscoveryReceiver(context: Context) {
		if (!this.receiverRegistered) {
			val filter: IntentFilter = IntentFilter()
			filter.addAction("android.bluetooth.device.action.FOUND")
			filter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED")
			filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED")
			filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED")
			ContextUtils.registerReceiver(context, this.discoveryReceiver, filter)
			this.receiverRegistered = true
		}

	}

	/**
	 * Clears the stored address and the auth token by writing "" rather than deleting them, marks
	 * setup as skipped, and is the only place that sets ready.
	 */
	public final fun reset(context: Context) {
		this.savedAddress = null
		this.pendingAddress = null
		SettingsStore.write(context, SETTINGS_KEYS.AA_PROXY_RS_BT_MAC, "")
		SettingsStore.write(context, SETTINGS_KEYS.COMPANION_BT_AUTH_TOKEN, "")
		BtManager.setSetupSkipped(context, true)
		this.proxyAddress.value = ""
		this.ready.value = true
	}

	public final fun selectDevice(context: Context, address: String) {
		this.pendingAddress = null
		when (this.connectionMode) {
			SelectionMode.AA_PROXY_RS_BT_MAC -> {
				SettingsStore.write(context, SETTINGS_KEYS.AA_PROXY_RS_BT_MAC, address)
				BtManager.setSetupSkipped(context, false)
				this.proxyAddress.value = address
				this.savedAddress = address
				// Runs after the address and the skipped flag are written.
				BtManager.ensureSetup(context.applicationContext)
				return
			}
			SelectionMode.CONFIG_ENTRY -> {
				// A blank key counts the same as a missing one.
				val key: String? = this.configKey?.takeUnless { it.isBlank() }
				if (key != null) {
					// The save runs off the main thread, and the two flows change only after
					// saveConfigEntry returns.
					viewModelScope.launch(Dispatchers.IO) {
						BtManager.saveConfigEntry(key, address)
						proxyAddress.value = address
						configStatus.value = address
					}
					return
				}

				// Without a key the screen still shows the choice, but nothing is saved.
				Log.w("BluetoothDevices", "CONFIG_ENTRY mode selected without CONFIG_KEY")
				this.proxyAddress.value = address
				this.configStatus.value = address
				return
			}
		}
	}

	/**
	 * Cancels only when permissions are held and discovery is running, and swallows any exception;
	 * scanning drops to false in every case, even with no adapter.
	 */
	public final fun stopDiscovery(context: Context) {
		val adapter: BluetoothAdapter? = this.getBluetoothAdapter()
		if (adapter != null) {
			runCatching {
				if (hasBluetoothPermissions(context) && adapter.isDiscovering) {
					adapter.cancelDiscovery()
				}
			}
		}

		this.scanning.value = false
	}

	public companion object {
		/** True when the phone's Bluetooth adapter exists and is switched on. */
		public fun isBluetoothEnabled(context: Context): Boolean =
			(context.getSystemService("bluetooth") as BluetoothManager?)?.adapter?.isEnabled == true

		/**
		 * Every listed permission must be granted: BLUETOOTH_SCAN, BLUETOOTH_CONNECT and fine
		 * location from API 31, and BLUETOOTH plus fine location before that.
		 */
		public fun hasBluetoothPermissions(context: Context): Boolean {
			return if (Build.VERSION.SDK_INT >= 31) {
				ContextUtils.checkPermission(context, "android.permission.BLUETOOTH_SCAN") == 0
					&& ContextUtils.checkPermission(context, "android.permission.BLUETOOTH_CONNECT") == 0
					&& ContextUtils.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
			} else {
				ContextUtils.checkPermission(context, "android.permission.BLUETOOTH") == 0
					&& ContextUtils.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
			}
		}

		/**
		 * Reading the device's properties can throw, for example a SecurityException without
		 * BLUETOOTH_CONNECT; the null result is then ignored by addDevice.
		 */
		public fun createDevice(device: BluetoothDevice, source: DeviceSource, rssi: Short?): BluetoothDeviceItem? {
			return runCatching {
				BluetoothDeviceItem(device.name, device.address, device.bondState, device.type, source, rssi)
			}.getOrNull()
		}

	}
}
