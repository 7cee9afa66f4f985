/*
 * Draws the camera panel by driving the composer directly. invoke reads the current values of the
 * state holders given to the constructor and derives labels, highlights and enabled flags from
 * them. It then emits nested layout blocks from the header down to the start and stream buttons.
 * Each block gathers a policy, a key hash, composer.z() locals and a materialized modifier, then
 * calls composer.d0(), composer.k or composer.n0(), and five F0.i_2 setters, and is ended later by
 * one composer.r(). Click handlers are action objects kept through composer.P and composer.k0,
 * rebuilt only when the F0.n_2.a sentinel comes back or a compared input changed. The method
 * assigns no state value itself; it only reads .value or passes holders into actions and content.
 */
package app.live.ui

import A4.J7_2
import A4.P4_2
import A4.Y4_2
import A4.d5_2
import C0.E2_2
import C0.b2_2
import C0.c3_2
import C0.m3_2
import C0.x3_2
import control.StreamController
import glasses.GlassesAction
import glasses.GlassesManager
import glasses.GlassesState
import chat.CameraSource
import chat.StreamDestination
import model.VideoOrientation
import session.SessionManager
import session.SessionState
import java.util.ArrayList

/**
 * Content of the camera panel: header with the connection status, the camera option buttons,
 * the preview area with its overlays, the status line and the start/stop buttons.
 */
class CameraPanelContent(
    val isConnected: Boolean,
    val onRetry: (Any?) -> Any?,
    glassesState: F0.c0_2,
    sessionState: F0.c0_2,
    val menuOpen: F0.c0_2,
    menuState: F0.c0_2,
    val isStreaming: Boolean,
    val cameraSourceState: F0.c0_2,
    val cameraMenuOpen: F0.c0_2,
    val controller: StreamController,
    val autoDialogOpen: F0.c0_2,
    faceCamState: F0.c0_2,
    resolutionState: F0.c0_2,
    frameRateState: F0.c0_2,
    val qualityDialogOpen: F0.c0_2,
    orientationState: F0.c0_2,
    val chatVisible: F0.c0_2,
    val sessionManager: SessionManager,
    val onGlassesEvent: (Any?, Any?) -> Any?,
    val onVideoFrame: (Any?) -> Any?,
    val glassesManager: GlassesManager,
    val previewActive: Boolean,
    val phonePreviewOn: F0.c0_2,
    val streamStatusState: F0.c0_2,
    streamBusy: F0.c0_2,
    val previewReadyState: F0.c0_2,
    val permissionLauncher: b.k_2,
    chatMessagesState: F0.c0_2,
    chatDraftState: F0.c0_2,
    val chatSendingState: F0.c0_2,
    val destinationCount: Int,
    val destinationsState: F0.c0_2,
    viewerCountsState: F0.c0_2,
    val coroutineScope: g8.B_2
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Eleven holders arrive as F0.c0_2 and are stored as F0.Y0_2, while the rest stay F0.c0_2
     * properties. The body treats both kinds alike: it reads their .value or hands them to action
     * objects and content lambdas.
     */
    val glassesState: F0.Y0_2 = glassesState
    val sessionState: F0.Y0_2 = sessionState
    val menuState: F0.Y0_2 = menuState
    val faceCamState: F0.Y0_2 = faceCamState
    val resolutionState: F0.Y0_2 = resolutionState
    val frameRateState: F0.Y0_2 = frameRateState
    val orientationState: F0.Y0_2 = orientationState
    val streamBusy: F0.Y0_2 = streamBusy
    val chatMessagesState: F0.Y0_2 = chatMessagesState
    val chatDraftState: F0.Y0_2 = chatDraftState
    val viewerCountsState: F0.Y0_2 = viewerCountsState

    /**
     * Runs one pass of the panel. The three arguments are cast to the scope (h0.s_2), the composer
     * (F0.I_2) and the Int of change bits, so a call with other types fails with
     * ClassCastException. The whole tree is emitted only when composer.S returns true; otherwise
     * composer.V() is called and nothing is drawn. Both paths return F7.o.a.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as h0.s_2
        val composer = composerArg as F0.I_2
        var changed = changedArg as Int
        // One alignment shared by the option button row and the bottom button row, so the two rows
        // line up their children the same way.
        val rowAlignment = V0.b_2.Z
        // If neither bit under mask 6 is set, they are filled in from composer.f(scope): 4 when it
        // returns true, 2 otherwise. For example, changed = 0 with f true becomes 4, and with f
        // false becomes 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.f(scope)) 4 else 2
        }
        // The first argument is bit 0 of changed. The second is true unless the bits under 0x13
        // equal exactly 18: changed = 18 or 22 gives false, while 19 or 4 gives true.
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            // Preview height follows the available height, kept between 240 and 520
            val density = scope.a
            val constraints = scope.b
            // When R1.a_2.c(constraints) is false, availableHeight is positive infinity, so the
            // clamp below settles on the 520 maximum. Otherwise the R1.a_2.g value goes through
            // density.K.
            val availableHeight = if (R1.a_2.c(constraints)) density.K(R1.a_2.g(constraints)) else Float.POSITIVE_INFINITY
            // 310 is taken off for the rest of the panel, so 700 available gives a wanted height
            // of 390.
            val wantedHeight = R1.f_2(availableHeight - 310)
            val minPreviewHeight = R1.f_2(240f)
            val maxPreviewHeight = R1.f_2(520f)
            if (minPreviewHeight.compareTo(maxPreviewHeight) > 0) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maxPreviewHeight is less than minimum $minPreviewHeight."
                )
            }
            // Manual clamp into 240..520. Availability of 500 gives 190, raised to 240; 900 gives
            // 590, lowered to 520; 700 keeps 390.
            val previewHeight = if (wantedHeight.compareTo(minPreviewHeight) < 0) minPreviewHeight
                else if (wantedHeight.compareTo(maxPreviewHeight) > 0) maxPreviewHeight else wantedHeight
            // Base modifier that every child modifier in this method starts from.
            val modifier = V0.n_2.a

            // Outer column
            val panelModifier = h0.w0_2.d(modifier)
            val columnArrangement = h0.g_2.c
            val startAlignment = V0.b_2.c0
            val panelPolicy = h0.t_2.a(columnArrangement, startAlignment, composer, 0)
            // The key hash, the composer.z() locals and the materialized modifier are all gathered
            // before composer.d0(). After it they are written through F0.i_2.A under the u1.g_2
            // keys, and every later block repeats this order.
            val panelKeyHash = F0.i_2.q(composer).hashCode()
            val panelLocals = composer.z()
            val panelMaterialized = V0.a_2.c(composer, panelModifier)
            val panelFactory = u1.g_2.b()
            // composer.k receives the factory only when composer.D() is true; otherwise
            // composer.n0() is called. Each composer.d0() in this method has exactly one later
            // composer.r(), nested like the layout it builds.
            composer.d0()
            if (composer.D()) {
                composer.k(panelFactory)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, panelPolicy, u1.g_2.d())
            F0.i_2.A(composer, panelLocals, u1.g_2.f())
            F0.i_2.A(composer, panelKeyHash, u1.g_2.c())
            F0.i_2.w(composer, u1.g_2.a())
            F0.i_2.A(composer, panelMaterialized, u1.g_2.e())

            // Scrollable column
            if (!(1.0f > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            // h0.d0_2 is built with 1.0f and true, the value the check above requires to be
            // greater than zero. The bottom button row is emitted outside this column, after it
            // ends.
            val scrollModifier = c0.z_2.t(h0.d0_2(1.0f, true), c0.z_2.q(composer))
            val gap = 12f
            // gap (12) is also the padding of the face cam and chat overlays and the spacing
            // between the two bottom buttons.
            val paddedScrollModifier = h0.b_2.z(scrollModifier, gap, 0.0f, 2)
            // Children of the scroll column are placed 9 apart.
            val scrollPolicy = h0.t_2.a(h0.g_2.g(9f), startAlignment, composer, 6)
            val scrollKeyHash = F0.i_2.q(composer).hashCode()
            val scrollLocals = composer.z()
            val scrollMaterialized = V0.a_2.c(composer, paddedScrollModifier)
            val scrollFactory = u1.g_2.b()
            composer.d0()
            if (composer.D()) {
                composer.k(scrollFactory)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, scrollPolicy, u1.g_2.d())
            F0.i_2.A(composer, scrollLocals, u1.g_2.f())
            F0.i_2.A(composer, scrollKeyHash, u1.g_2.c())
            F0.i_2.w(composer, u1.g_2.a())
            F0.i_2.A(composer, scrollMaterialized, u1.g_2.e())

            // Header: logo, connection status and menu button
            val headerWidthModifier = h0.w0_2.f(modifier)
            val smallGap = 6f
            // smallGap (6) is used again for the space after the status pill and for the inner
            // spacing of both bottom buttons.
            val headerModifier = h0.b_2.A(headerWidthModifier, 0.0f, smallGap, 0.0f, 3f, 5)
            val headerAlignment = V0.b_2.a0
            val rowArrangement = h0.g_2.a
            val headerPolicy = h0.r0_2.a(rowArrangement, headerAlignment, composer, 48)
            val headerKeyHash = F0.i_2.q(composer).hashCode()
            val headerLocals = composer.z()
            val headerMaterialized = V0.a_2.c(composer, headerModifier)
            val headerFactory = u1.g_2.b()
            composer.d0()
            if (composer.D()) {
                composer.k(headerFactory)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, headerPolicy, u1.g_2.d())
            F0.i_2.A(composer, headerLocals, u1.g_2.f())
            F0.i_2.A(composer, headerKeyHash, u1.g_2.c())
            F0.i_2.w(composer, u1.g_2.a())
            F0.i_2.A(composer, headerMaterialized, u1.g_2.e())
            // Logo first, then a spacer from h0.t0_2.b(rowScope), so the status pill and menu
            // button follow it in the row.
            PanelComponents.logo(null, composer, 0, 1)
            val rowScope = h0.u0_2.a
            h0.b_2.h(composer, h0.t0_2.b(rowScope))
            // connected is read once and reused by the status pill, the camera button highlight,
            // the status dot and status line, and the reconnect and stream button states.
            val connected = isConnected
            // Connected always wins. Otherwise the text is 'Connecting' if the glasses are
            // starting a stream or the session is connecting, and 'Not connected' only when
            // neither holds. For example, disconnected with isStartingStream true gives
            // 'Connecting'.
            val statusText = if (connected) "Connected"
                else if (!(glassesState.value as GlassesState).isStartingStream && !(sessionState.value as SessionState).connecting) "Not connected"
                else "Connecting"
            val onStatus = onRetry
            val statusChanged = composer.f(onStatus)
            var statusAction = composer.P()
            val empty = F0.n_2.a
            // Rebuilt when composer.f(onRetry) reports true or composer.P returns the F0.n_2.a
            // sentinel. Otherwise the stored StatusPillAction is reused.
            if (statusChanged || statusAction === empty) {
                statusAction = StatusPillAction(0, onStatus)
                composer.k0(statusAction)
            }
            PanelComponents.statusPill(statusText, connected, statusAction as () -> Unit, composer, 0, 0)
            h0.b_2.h(composer, h0.w0_2.o(modifier, smallGap))
            val menuBackground = c1.r_2.b(0.1f, PanelComponents.accentColor())
            val circleShape = n0.e_2.b()
            // There is no input check here, so the menu action is built only when composer.P
            // returns the sentinel. After that it stays bound to the menuOpen holder of that first
            // pass.
            var menuAction = composer.P()
            if (menuAction === empty) {
                menuAction = ToggleStateAction(menuOpen, 10)
                composer.k0(menuAction)
            }
            c3_2.b(
                menuAction as () -> Unit, null, false, circleShape, menuBackground, 0L, 0.0f, null, null,
                P0.v_2.d(-1582632091, MenuButtonContent(menuState, 1), composer), composer, 24582, 998
            )
            // Ends the header row, so the option buttons start a new row in the scroll column.
            composer.r()

            // Row of camera option buttons
            val optionsModifier = h0.w0_2.f(modifier)
            val optionGap = 5f
            // Option buttons are placed 5 apart. optionGap is also reused to pad the hint text in
            // the placeholder.
            val optionsPolicy = h0.r0_2.a(h0.g_2.g(optionGap), rowAlignment, composer, 6)
            val optionsKeyHash = F0.i_2.q(composer).hashCode()
            val optionsLocals = composer.z()
            val optionsMaterialized = V0.a_2.c(composer, optionsModifier)
            val optionsFactory = u1.g_2.b()
            composer.d0()
            if (composer.D()) {
                composer.k(optionsFactory)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, optionsPolicy, u1.g_2.d())
            F0.i_2.A(composer, optionsLocals, u1.g_2.f())
            F0.i_2.A(composer, optionsKeyHash, u1.g_2.c())
            F0.i_2.w(composer, u1.g_2.a())
            F0.i_2.A(composer, optionsMaterialized, u1.g_2.e())

            // Camera choice with its drop-down menu
            val cameraBoxModifier = h0.t0_2.b(rowScope)
            // topStart is the alignment for every Box policy in this method and for the face cam
            // overlay position.
            val topStart = V0.b_2.Q
            val cameraBoxPolicy = h0.n_2.d(topStart, false)
            val cameraBoxKeyHash = F0.i_2.q(composer).hashCode()
            val cameraBoxLocals = composer.z()
            val cameraBoxMaterialized = V0.a_2.c(composer, cameraBoxModifier)
            val cameraBoxFactory = u1.g_2.b()
            composer.d0()
            if (composer.D()) {
                composer.k(cameraBoxFactory)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, cameraBoxPolicy, u1.g_2.d())
            F0.i_2.A(composer, cameraBoxLocals, u1.g_2.f())
            F0.i_2.A(composer, cameraBoxKeyHash, u1.g_2.c())
            F0.i_2.w(composer, u1.g_2.a())
            F0.i_2.A(composer, cameraBoxMaterialized, u1.g_2.e())
            val sourceState = cameraSourceState
            // Ordinal 0 gives 'Glasses', 1 gives 'Back', and any other ordinal gives 'Front'.
            val sourceOrdinal = CameraPanel.cameraSource(sourceState).ordinal
            val cameraLabel = if (sourceOrdinal != 0) (if (sourceOrdinal != 1) "Front" else "Back") else "Glasses"
            val source = CameraPanel.cameraSource(sourceState)
            val glassesSource = CameraSource.META_GLASSES
            // No icon for the glasses source; each phone source gets A4.h0_2.a().
            val cameraIcon = if (source == glassesSource) null else A4.h0_2.a()
            val streaming = isStreaming
            // optionsEnabled gates the camera, quality and orientation buttons and the start
            // button. Automatic and Chat stay enabled, and Face Cam has its own rule.
            val optionsEnabled = !streaming
            var cameraMenuAction = composer.P()
            val cameraMenu = cameraMenuOpen
            if (cameraMenuAction === empty) {
                cameraMenuAction = ToggleStateAction(cameraMenu, 11)
                composer.k0(cameraMenuAction)
            }
            // The camera button is shown highlighted whenever the panel is connected. Its click
            // goes through the toggle action built on cameraMenuOpen with 11.
            CameraPanel.optionButton(cameraLabel, cameraIcon, connected, optionsEnabled, cameraMenuAction as () -> Unit, composer, 24576)
            // The drop-down's expanded flag is read straight from cameraMenuOpen. Its content gets
            // controller, the same holder and the streaming flag, and a second action built with
            // 12 is passed as its dismiss handler.
            val cameraMenuExpanded = cameraMenu.value as Boolean
            var dismissAction = composer.P()
            if (dismissAction === empty) {
                dismissAction = ToggleStateAction(cameraMenu, 12)
                composer.k0(dismissAction)
            }
            C0.r_2.a(
                cameraMenuExpanded, dismissAction as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                P0.v_2.d(855453692, o0.k0_2(3, controller, cameraMenu, streaming), composer), composer, 48, 2044
            )
            composer.r()

            // Automatic mode
            val autoBoxModifier = h0.t0_2.b(rowScope)
            val autoBoxPolicy = h0.n_2.d(topStart, false)
            val autoBoxKeyHash = F0.i_2.q(composer).hashCode()
            val autoBoxLocals = composer.z()
            val autoBoxMaterialized = V0.a_2.c(composer, autoBoxModifier)
            val autoBoxFactory = u1.g_2.b()
            composer.d0()
            if (composer.D()) {
                composer.k(autoBoxFactory)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, autoBoxPolicy, u1.g_2.d())
            F0.i_2.A(composer, autoBoxLocals, u1.g_2.f())
            F0.i_2.A(composer, autoBoxKeyHash, u1.g_2.c())
            F0.i_2.w(composer, u1.g_2.a())
            F0.i_2.A(composer, autoBoxMaterialized, u1.g_2.e())
            val autoIcon = A4.D0_2.a()
            var autoAction = composer.P()
            if (autoAction === empty) {
                autoAction = ToggleStateAction(autoDialogOpen, 13)
                composer.k0(autoAction)
            }
            // Automatic is never shown selected and is always enabled. Its click goes to the
            // action built on autoDialogOpen with 13.
            CameraPanel.optionButton("Automatic", autoIcon, false, true, autoAction as () -> Unit, composer, 28038)
            composer.r()

            // Face cam
            val faceCamBoxModifier = h0.t0_2.b(rowScope)
            val faceCamBoxPolicy = h0.n_2.d(topStart, false)
            val faceCamBoxKeyHash = F0.i_2.q(composer).hashCode()
            val faceCamBoxLocals = composer.z()
            val faceCamBoxMaterialized = V0.a_2.c(composer, faceCamBoxModifier)
            val faceCamBoxFactory = u1.g_2.b()
            composer.d0()
            if (composer.D()) {
                composer.k(faceCamBoxFactory)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, faceCamBoxPolicy, u1.g_2.d())
            F0.i_2.A(composer, faceCamBoxLocals, u1.g_2.f())
            F0.i_2.A(composer, faceCamBoxKeyHash, u1.g_2.c())
            F0.i_2.w(composer, u1.g_2.a())
            F0.i_2.A(composer, faceCamBoxMaterialized, u1.g_2.e())
            val faceCam = faceCamState
            // Label and highlight both follow faceCamState: true gives 'Face Cam On' and a
            // highlighted button, false gives 'Face Cam'.
            val faceCamLabel = if (faceCam.value as Boolean) "Face Cam On" else "Face Cam"
            val faceCamIcon = P4_2.a()
            val faceCamOn = faceCam.value as Boolean
            // Face cam is disabled while streaming and whenever FRONT_CAMERA is the chosen source.
            val faceCamEnabled = !streaming && CameraPanel.cameraSource(sourceState) != CameraSource.FRONT_CAMERA
            // or is used instead of || so both composer.h(controller) and composer.f(faceCam) run
            // on every pass. If either reports true, or composer.P returns the sentinel, a new
            // ControllerToggleAction replaces the stored one.
            val faceCamChanged = composer.h(controller) or composer.f(faceCam)
            var faceCamAction = composer.P()
            if (faceCamChanged || faceCamAction === empty) {
                faceCamAction = ControllerToggleAction(controller, faceCam, 0)
                composer.k0(faceCamAction)
            }
            CameraPanel.optionButton(faceCamLabel, faceCamIcon, faceCamOn, faceCamEnabled, faceCamAction as () -> Unit, composer, 0)
            composer.r()

            // Resolution and frame rate
            val qualityBoxModifier = h0.t0_2.b(rowScope)
            val qualityBoxPolicy = h0.n_2.d(topStart, false)
            val qualityBoxKeyHash = F0.i_2.q(composer).hashCode()
            val qualityBoxLocals = composer.z()
            val qualityBoxMaterialized = V0.a_2.c(composer, qualityBoxModifier)
            val qualityBoxFactory = u1.g_2.b()
            composer.d0()
            if (composer.D()) {
                composer.k(qualityBoxFactory)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, qualityBoxPolicy, u1.g_2.d())
            F0.i_2.A(composer, qualityBoxLocals, u1.g_2.f())
            F0.i_2.A(composer, qualityBoxKeyHash, u1.g_2.c())
            F0.i_2.w(composer, u1.g_2.a())
            F0.i_2.A(composer, qualityBoxMaterialized, u1.g_2.e())
            // Resolution text and frame rate, the rate truncated by toInt(). For example, 'HD'
            // with 29.97 gives 'HD · 29', and a null resolution prints as 'null'.
            val qualityLabel = (resolutionState.value as String?) + " \u00b7 " + (frameRateState.value as Number).toInt()
            val qualityIcon = Y4_2.a()
            var qualityAction = composer.P()
            if (qualityAction === empty) {
                qualityAction = ToggleStateAction(qualityDialogOpen, 15)
                composer.k0(qualityAction)
            }
            // Quality is never highlighted and is locked while streaming; its click goes to the
            // action built on qualityDialogOpen with 15.
            CameraPanel.optionButton(qualityLabel, qualityIcon, false, optionsEnabled, qualityAction as () -> Unit, composer, 24960)
            composer.r()

            // Orientation
            val orientationBoxModifier = h0.t0_2.b(rowScope)
            val orientationBoxPolicy = h0.n_2.d(topStart, false)
            val orientationBoxKeyHash = F0.i_2.q(composer).hashCode()
            val orientationBoxLocals = composer.z()
            val orientationBoxMaterialized = V0.a_2.c(composer, orientationBoxModifier)
            val orientationBoxFactory = u1.g_2.b()
            composer.d0()
            if (composer.D()) {
                composer.k(orientationBoxFactory)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, orientationBoxPolicy, u1.g_2.d())
            F0.i_2.A(composer, orientationBoxLocals, u1.g_2.f())
            F0.i_2.A(composer, orientationBoxKeyHash, u1.g_2.c())
            F0.i_2.w(composer, u1.g_2.a())
            F0.i_2.A(composer, orientationBoxMaterialized, u1.g_2.e())
            val orientation = orientationState
            val currentOrientation = orientation.value as VideoOrientation?
            val portrait = VideoOrientation.PORTRAIT
            // Only PORTRAIT reads 'Vertical' with the A4.s0_2 icon. LANDSCAPE and null both read
            // 'Wide' with the A4.r0_2 icon.
            val orientationLabel = if (currentOrientation == portrait) "Vertical" else "Wide"
            val orientationIcon = if (orientation.value as VideoOrientation? == portrait) A4.s0_2.a() else A4.r0_2.a()
            val orientationChanged = composer.h(controller) or composer.f(orientation)
            var orientationAction = composer.P()
            if (orientationChanged || orientationAction === empty) {
                // Same rebuild rule as face cam, keyed on controller and the orientation holder.
                // The two ControllerToggleAction instances differ only in the holder and in the
                // trailing 0 or 1.
                orientationAction = ControllerToggleAction(controller, orientation, 1)
                composer.k0(orientationAction)
            }
            CameraPanel.optionButton(orientationLabel, orientationIcon, false, optionsEnabled, orientationAction as () -> Unit, composer, 384)
            composer.r()

            // Chat overlay toggle
            val chatBoxModifier = h0.t0_2.b(rowScope)
            val chatBoxPolicy = h0.n_2.d(topStart, false)
            val chatBoxKeyHash = F0.i_2.q(composer).hashCode()
            val chatBoxLocals = composer.z()
            val chatBoxMaterialized = V0.a_2.c(composer, chatBoxModifier)
            val chatBoxFactory = u1.g_2.b()
            composer.d0()
            if (composer.D()) {
                composer.k(chatBoxFactory)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, chatBoxPolicy, u1.g_2.d())
            F0.i_2.A(composer, chatBoxLocals, u1.g_2.f())
            F0.i_2.A(composer, chatBoxKeyHash, u1.g_2.c())
            F0.i_2.w(composer, u1.g_2.a())
            F0.i_2.A(composer, chatBoxMaterialized, u1.g_2.e())
            val chat = chatVisible
            val chatLabel = if (chat.value as Boolean) "Chat On" else "Chat Off"
            val chatIcon = A4.j0_2.a()
            // Chat is always enabled and is highlighted while chatVisible is true. The same holder
            // also decides whether the chat overlay appears on a live preview.
            val chatOn = chat.value as Boolean
            val chatChanged = composer.f(chat)
            var chatAction = composer.P()
            if (chatChanged || chatAction === empty) {
                chatAction = ToggleStateAction(chat, 9)
                composer.k0(chatAction)
            }
            CameraPanel.optionButton(chatLabel, chatIcon, chatOn, true, chatAction as () -> Unit, composer, 3072)
            composer.r()
            // The second r() ends the option row after the chat box.
            composer.r()

            // Preview area; landscape previews are shorter
            val previewWidthModifier = h0.w0_2.f(modifier)
            val previewOrientation = orientation.value as VideoOrientation?
            val landscape = VideoOrientation.LANDSCAPE
            // heightValue comes from previewHeight.Q. LANDSCAPE multiplies it by 0.72, so 390
            // becomes 280.8 and the 520 cap becomes 374.4; PORTRAIT or null keeps it as it is.
            val heightValue = previewHeight.Q
            val previewClipModifier = Z0.g_2.b(
                h0.w0_2.g(previewWidthModifier, if (previewOrientation == landscape) heightValue * 0.72f else heightValue),
                n0.e_2.a(24f)
            )
            val black = c1.r_2.b
            // The preview box gets a black fill and a 24 corner clip. Every overlay below sits
            // inside it until the composer.r() after the chat overlay.
            val previewModifier = c0.z_2.i(black, previewClipModifier)
            val previewPolicy = h0.n_2.d(topStart, false)
            val previewKeyHash = F0.i_2.q(composer).hashCode()
            val previewLocals = composer.z()
            val previewMaterialized = V0.a_2.c(composer, previewModifier)
            val previewFactory = u1.g_2.b()
            composer.d0()
            if (composer.D()) {
                composer.k(previewFactory)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, previewPolicy, u1.g_2.d())
            F0.i_2.A(composer, previewLocals, u1.g_2.f())
            F0.i_2.A(composer, previewKeyHash, u1.g_2.c())
            F0.i_2.w(composer, u1.g_2.a())
            F0.i_2.A(composer, previewMaterialized, u1.g_2.e())
            val currentSource = CameraPanel.cameraSource(sourceState)
            val status = streamStatusState
            val busy = streamBusy
            // The glasses source always shows the glasses preview, which receives onGlassesEvent,
            // onVideoFrame and glassesManager. Phone sources take the else branch.
            if (currentSource == glassesSource) {
                composer.a0(-1181926491)
                GlassesPreview.content(sessionManager, onGlassesEvent, onVideoFrame, null, true, glassesManager, composer, 24576)
                composer.s()
            } else {
                // With phonePreviewOn false and no live stream, nothing is drawn here, and the
                // black box stays empty apart from the placeholder below.
                if (!(phonePreviewOn.value as Boolean) && !CameraPanel.streamStatus(status).isLive) {
                    composer.a0(-1189372474)
                } else {
                    composer.a0(-1181667858)
                    val frontCamera = CameraPanel.cameraSource(sourceState) == CameraSource.FRONT_CAMERA
                    // recording is true when the stream is live or when streamBusy is true.
                    val recording = CameraPanel.streamStatus(status).isLive || busy.value as Boolean
                    var readyAction = composer.P()
                    // The ready callback is built once on previewReadyState, with no input check,
                    // so it keeps the holder from the first pass.
                    if (readyAction === empty) {
                        readyAction = x3_2(previewReadyState, 12)
                        composer.k0(readyAction)
                    }
                    PhonePreview.content(frontCamera, recording, readyAction as (Any?) -> Unit, composer, 384, 0)
                }
                composer.s()
            }
            val active = previewActive
            val launcher = permissionLauncher
            val boxScope = h0.r_2.b
            // The placeholder shows only when previewActive is false and the stream is not live. A
            // live stream hides it even with the preview inactive.
            if (!active && !CameraPanel.streamStatus(status).isLive) {
                // Placeholder shown while no preview runs
                composer.a0(-2116322315)
                // The placeholder column is placed in the preview box with V0.b_2.U and padded 16.
                val placeholderModifier = h0.b_2.x(boxScope.e(modifier, V0.b_2.U), 16f)
                val placeholderPolicy = h0.t_2.a(columnArrangement, V0.b_2.d0, composer, 48)
                val placeholderKeyHash = F0.i_2.q(composer).hashCode()
                val placeholderLocals = composer.z()
                val placeholderMaterialized = V0.a_2.c(composer, placeholderModifier)
                val placeholderFactory = u1.g_2.b()
                composer.d0()
                if (composer.D()) {
                    composer.k(placeholderFactory)
                } else {
                    composer.n0()
                }
                F0.i_2.A(composer, placeholderPolicy, u1.g_2.d())
                F0.i_2.A(composer, placeholderLocals, u1.g_2.f())
                F0.i_2.A(composer, placeholderKeyHash, u1.g_2.c())
                F0.i_2.w(composer, u1.g_2.a())
                F0.i_2.A(composer, placeholderMaterialized, u1.g_2.e())
                // The glasses source gets the glasses icon built with 48f and 30f. Phone sources
                // get the camera vector built with 42f in the accent color.
                if (CameraPanel.cameraSource(sourceState) == glassesSource) {
                    composer.a0(-1338912563)
                    PanelComponents.glassesIcon(h0.w0_2.l(modifier, 48f, 30f), 0L, composer, 6, 2)
                    composer.s()
                } else {
                    composer.a0(1443443308)
                    val cameraIconVector = d5_2.a()
                    val accent = PanelComponents.accentColor()
                    C0.x0_2.b(cameraIconVector, null, h0.w0_2.k(modifier, 42f), accent, composer, 3504, 0)
                    composer.s()
                }
                h0.b_2.h(composer, h0.w0_2.g(modifier, 10f))
                val titleSize = J7_2.b(17)
                val regularWeight = J1.k_2.R
                val titleWeight = J1.k_2.U
                m3_2.b(
                    "Camera preview", null, 0L, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    1597446, 0, 262062
                )
                val hintColor = PanelComponents.mutedColor
                val hintSize = J7_2.b(13)
                m3_2.b(
                    "Choose a camera to begin.", h0.b_2.A(modifier, 0.0f, optionGap, 0.0f, 0.0f, 13), hintColor, hintSize,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 25014, 0, 262120
                )
                // The register button appears only for the glasses source while the session is not
                // registered. It is disabled while the session is connecting.
                if (CameraPanel.cameraSource(sourceState) == glassesSource && !(sessionState.value as SessionState).registered) {
                    composer.a0(-1338897479)
                    // The action is rebuilt when composer.h reports a change for sessionManager or
                    // the permission launcher. C0.s1_2 receives both, together with 23.
                    val registerChanged = composer.h(sessionManager) or composer.h(launcher)
                    var registerAction = composer.P()
                    if (registerChanged || registerAction === empty) {
                        registerAction = C0.s1_2(23, sessionManager, launcher)
                        composer.k0(registerAction)
                    }
                    b2_2.k(
                        registerAction as () -> Unit, null, !(sessionState.value as SessionState).connecting, null, null, null,
                        CameraPanel.connectLabel, composer, 805306368, 506
                    )
                } else {
                    composer.a0(1435353982)
                }
                composer.s()
                composer.r()
                composer.s()
            } else {
                composer.a0(-1189372474)
                composer.s()
            }
            // The face cam overlay needs all four conditions: face cam on, the glasses source,
            // previewActive and no stream. Streaming hides it even with face cam on.
            if ((faceCam.value as Boolean) && CameraPanel.cameraSource(sourceState) == glassesSource && active && !streaming) {
                // Small phone camera overlay on top of the glasses preview
                composer.a0(-1180661660)
                // The overlay is padded 12 at top start, sized with 78f and 104f, and clipped to
                // 16 corners.
                val faceCamOverlayModifier = Z0.g_2.b(
                    h0.w0_2.l(h0.b_2.x(boxScope.e(modifier, topStart), gap), 78f, 104f),
                    n0.e_2.a(16f)
                )
                val faceCamOverlayPolicy = h0.n_2.d(topStart, false)
                val faceCamOverlayKeyHash = F0.i_2.q(composer).hashCode()
                val faceCamOverlayLocals = composer.z()
                val faceCamOverlayMaterialized = V0.a_2.c(composer, faceCamOverlayModifier)
                val faceCamOverlayFactory = u1.g_2.b()
                composer.d0()
                if (composer.D()) {
                    composer.k(faceCamOverlayFactory)
                } else {
                    composer.n0()
                }
                F0.i_2.A(composer, faceCamOverlayPolicy, u1.g_2.d())
                F0.i_2.A(composer, faceCamOverlayLocals, u1.g_2.f())
                F0.i_2.A(composer, faceCamOverlayKeyHash, u1.g_2.c())
                F0.i_2.w(composer, u1.g_2.a())
                F0.i_2.A(composer, faceCamOverlayMaterialized, u1.g_2.e())
                // This phone preview is called with front camera true, recording false and no
                // ready callback, unlike the main phone preview above.
                PhonePreview.content(true, false, null, composer, 54, 4)
                composer.r()
            } else {
                composer.a0(-1189372474)
            }
            composer.s()
            // The live pill is only drawn while live. Its text comes from A0.a_2.k over connected
            // and total with 'LIVE · ' and '/'. It counts as connected only when connected > 0, so
            // 0 of 2 gives an unhighlighted pill, and it has no click action.
            if (CameraPanel.streamStatus(status).isLive) {
                composer.a0(-2116289854)
                PanelComponents.statusPill(
                    A0.a_2.k(CameraPanel.streamStatus(status).connected, CameraPanel.streamStatus(status).total, "LIVE \u00b7 ", "/"),
                    CameraPanel.streamStatus(status).connected > 0, null, composer, 0, 4
                )
            } else {
                composer.a0(-1189372474)
            }
            composer.s()
            // The chat overlay needs both a live stream and chatVisible. Its content is E2_2 over
            // the messages, draft and sending holders.
            if (CameraPanel.streamStatus(status).isLive && chat.value as Boolean) {
                composer.a0(-2116285651)
                c3_2.a(
                    h0.w0_2.e(h0.b_2.x(boxScope.e(modifier, V0.b_2.W), gap), 0.9f), n0.e_2.a(16f), c1.r_2.b(0.66f, black),
                    0L, 0.0f, 0.0f, null,
                    P0.v_2.d(-1268259028, E2_2(chatMessagesState, chatDraftState, chatSendingState, 7), composer),
                    composer, 12583296, 120
                )
            } else {
                composer.a0(-1189372474)
            }
            composer.s()
            // Ends the preview box, so the status row follows it in the scroll column.
            composer.r()

            // Status line under the preview
            val statusRowModifier = h0.w0_2.f(modifier)
            val statusRowPolicy = h0.r0_2.a(rowArrangement, headerAlignment, composer, 48)
            val statusRowKeyHash = F0.i_2.q(composer).hashCode()
            val statusRowLocals = composer.z()
            val statusRowMaterialized = V0.a_2.c(composer, statusRowModifier)
            val statusRowFactory = u1.g_2.b()
            composer.d0()
            if (composer.D()) {
                composer.k(statusRowFactory)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, statusRowPolicy, u1.g_2.d())
            F0.i_2.A(composer, statusRowLocals, u1.g_2.f())
            F0.i_2.A(composer, statusRowKeyHash, u1.g_2.c())
            F0.i_2.w(composer, u1.g_2.a())
            F0.i_2.A(composer, statusRowMaterialized, u1.g_2.e())
            // The status dot uses the accent color when connected and the muted color otherwise.
            m3_2.b(
                "\u25cf", null, if (connected) PanelComponents.accentColor() else PanelComponents.mutedColor, J7_2.b(10),
                null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122
            )
            // First match wins. A live stream shows its own status text. Otherwise a connected
            // panel names its camera, glasses or phone. A disconnected panel shows 'Connecting
            // camera…' while previewActive, and otherwise says which preview stopped.
            val statusLine = if (CameraPanel.streamStatus(status).isLive) {
                CameraPanel.streamStatus(status).status
            } else if (CameraPanel.cameraSource(sourceState) == glassesSource && connected) {
                "Glasses camera connected"
            } else if (connected) {
                "Phone camera connected"
            } else {
                if (active) "Connecting camera\u2026"
                else if (CameraPanel.cameraSource(sourceState) == glassesSource) "Glasses preview stopped" else "Phone preview stopped"
            }
            val statusLineModifier = h0.b_2.A(h0.t0_2.b(rowScope), 7f, 0.0f, 0.0f, 0.0f, 14)
            val mutedColor = PanelComponents.mutedColor
            m3_2.b(
                statusLine, statusLineModifier, mutedColor, J7_2.b(11), null, null, 0L, null, 0L, 0, false, 2, 0, null,
                composer, 24960, 24576, 245736
            )
            // Rebuilt when composer.h(glassesManager) reports true or the sentinel comes back.
            // GlassesAction gets the manager and 4.
            val managerChanged = composer.h(glassesManager)
            var reconnectAction = composer.P()
            if (managerChanged || reconnectAction === empty) {
                reconnectAction = GlassesAction(glassesManager, 4)
                composer.k0(reconnectAction)
            }
            // Reconnect is enabled only for the glasses source while connected, and while the
            // glasses are neither streaming nor starting a stream.
            b2_2.f(
                reconnectAction as () -> Unit, null,
                CameraPanel.cameraSource(sourceState) == glassesSource && connected && !(glassesState.value as GlassesState).isStreamingOrStarting,
                null, null, P0.v_2.d(954054512, ReconnectButtonContent(1, connected), composer), composer, 1572864, 58
            )
            composer.r()

            // Destinations and live statistics
            val count = destinationCount
            val destinations = destinationsState
            // The destinations section gets onRetry again (as onStatus), plus the count, the
            // streaming flag, the destinations holder, controller and the status holder.
            PanelComponents.section(
                null,
                P0.v_2.d(-841171928, DestinationsContent(onStatus, count, streaming, destinations, controller, status), composer),
                composer, 48
            )
            if (CameraPanel.streamStatus(status).isLive) {
                composer.a0(-80014735)
                // The statistics line joins bitrate divided by 1000 and the dropped network frame
                // count with ' · '.
                val statsText = (CameraPanel.streamStatus(status).bitrate / 1000).toString() + " kbps \u00b7 " +
                    CameraPanel.streamStatus(status).droppedVideoFrames + " network video frames dropped"
                val statsSize = J7_2.b(10)
                m3_2.b(
                    statsText, null, mutedColor, statsSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    24960, 0, 262122
                )
                // Only destinations that report a viewer count are listed
                val allDestinations = destinations.value as List<*>
                // watched keeps list order and keeps only destinations whose id is a key in the
                // map. For destinations A, B and C with counts only for C and A, it holds A then
                // C.
                val watched = ArrayList<Any?>()
                for (item in allDestinations) {
                    val destination = item as StreamDestination
                    if ((viewerCountsState.value as Map<*, *>).containsKey(destination.id)) {
                        watched.add(item)
                    }
                }
                val watchedCount = watched.size
                // Each line reads the map again by id and prints the value as it is, as 'label ·
                // 12 viewers'. An empty list prints nothing.
                for (index in 0 until watchedCount) {
                    val destination = watched[index] as StreamDestination
                    m3_2.b(
                        destination.platform.label + " \u00b7 " + (viewerCountsState.value as Map<*, *>)[destination.id] + " viewers",
                        null, PanelComponents.mutedColor, J7_2.b(11), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24960, 0, 262122
                    )
                }
            } else {
                composer.a0(-92131860)
            }
            composer.s()
            // Spacer built with 8f at the end of the scroll column.
            h0.b_2.h(composer, h0.w0_2.g(modifier, 8f))
            // Ends the scroll column, so the button row below stays outside the scroll area.
            composer.r()

            // Bottom row with the preview and stream buttons
            val buttonRowWidthModifier = h0.w0_2.f(modifier)
            // The row is padded 16 and 10 over a fixed background color from c1.x_2.d.
            val buttonRowModifier = h0.b_2.y(c0.z_2.i(c1.x_2.d(3994754334L), buttonRowWidthModifier), 16f, 10f)
            val buttonRowPolicy = h0.r0_2.a(h0.g_2.g(gap), rowAlignment, composer, 6)
            val buttonRowKeyHash = F0.i_2.q(composer).hashCode()
            val buttonRowLocals = composer.z()
            val buttonRowMaterialized = V0.a_2.c(composer, buttonRowModifier)
            val buttonRowFactory = u1.g_2.b()
            composer.d0()
            if (composer.D()) {
                composer.k(buttonRowFactory)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, buttonRowPolicy, u1.g_2.d())
            F0.i_2.A(composer, buttonRowLocals, u1.g_2.f())
            F0.i_2.A(composer, buttonRowKeyHash, u1.g_2.c())
            F0.i_2.w(composer, u1.g_2.a())
            F0.i_2.A(composer, buttonRowMaterialized, u1.g_2.e())
            // All seven checks run, because or does not short-circuit. Any change rebuilds
            // StartPreviewAction with the current previewActive value, so the stored action always
            // carries the active flag of its inputs.
            val startChanged = composer.f(sourceState) or composer.f(sessionState) or composer.h(sessionManager) or
                composer.h(launcher) or composer.g(active) or composer.h(glassesManager) or composer.f(phonePreviewOn)
            var startAction = composer.P()
            if (startChanged || startAction === empty) {
                startAction = StartPreviewAction(sessionManager, launcher, active, glassesManager, sourceState, sessionState, phonePreviewOn)
                composer.k0(startAction)
            }
            val onStart = startAction as () -> Unit
            val startWeightModifier = h0.t0_2.b(rowScope)
            val buttonHeight = 52f
            val startModifier = h0.w0_2.g(startWeightModifier, buttonHeight)
            val cornerRadius = 18f
            val buttonShape = n0.e_2.a(cornerRadius)
            val buttonDefaults = C0.y_2.a
            val defaultColor = c1.r_2.m
            // Start is disabled while streaming. Its content is StartButtonContent for the current
            // previewActive.
            b2_2.b(
                onStart, startModifier, optionsEnabled, buttonShape,
                C0.y_2.a(c1.r_2.b(0.07f, c1.r_2.f), PanelComponents.accentColor(), 0L, 0L, composer, 12), null, null,
                h0.b_2.d(smallGap), P0.v_2.d(1755593812, StartButtonContent(active), composer), composer, 817889280, 352
            )
            val controllerChanged = composer.h(controller)
            val streamScope = coroutineScope
            // The stream action is rebuilt when controller, coroutineScope or onVideoFrame
            // changes. The status holder is passed to C0.b1_2 but not compared.
            val streamChanged = controllerChanged or composer.h(streamScope) or composer.h(onVideoFrame)
            var streamAction = composer.P()
            if (streamChanged || streamAction === empty) {
                streamAction = C0.b1_2(controller, streamScope, status, onVideoFrame, 6)
                composer.k0(streamAction)
            }
            b2_2.b(
                streamAction as () -> Unit, h0.w0_2.g(h0.t0_2.b(rowScope), buttonHeight),
                !((busy.value as Boolean) || !CameraPanel.streamStatus(status).isLive && (!connected || count <= 0)),
                n0.e_2.a(cornerRadius),
                C0.y_2.a(
                    if (CameraPanel.streamStatus(status).isLive) c1.x_2.d(4294920793L) else PanelComponents.accentColor(),
                    c1.r_2.b, c1.r_2.b(0.3f, PanelComponents.accentColor()), 0L, composer, 8
                ),
                null, null, h0.b_2.d(smallGap), P0.v_2.d(-309187253, O1.a_2(5, status, busy), composer), composer,
                817889280, 352
            )
            // Ends the button row. The next r() ends the outer column that was opened first.
            composer.r()
            composer.r()
        } else {
            // Skip path, taken when composer.S returned false; no layout block is opened.
            composer.V()
        }
        // Same return value on both paths.
        return F7.o.a
    }
}
