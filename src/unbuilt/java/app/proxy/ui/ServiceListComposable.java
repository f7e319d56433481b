/*
 * Renders a service discovery response in one of two ways, chosen by the kind fixed at
 * construction. Kind 0 lists the vehicle and head unit details as labelled value rows. Any other
 * kind shows the discovered services, either as a single "No service found." line or as a layout
 * node holding one numbered item per service. Both paths follow the composer's skip check and
 * return the unit result. Groups and nodes opened here must be closed in reverse order, so the
 * start and end calls stay paired.
 */
package app.proxy.ui;

import arrange.BoxMeasurePolicy;
import arrange.DimensionConstants;
import arrange.MeasurePolicy;
import arrange.Spacing;

import collections.CollectionsKt;

import com.github.braravex.aaproxycompanion.service.apis.models.ServiceDiscoveryResponseDto;
import com.github.braravex.aaproxycompanion.service.apis.models.ServiceDto;

import common.UnitResult;

import coroutine.state.Composer;
import coroutine.state.ComposerHelpers;
import coroutine.state.ComposerImpl;
import coroutine.state.CompositionContext;

import functions.ResultFunction2;

import nodes.ApplierFactory;
import nodes.ComposeNodeConstructors;

import uilayout.AlignmentConstants;
import uilayout.CenterAlignment;
import uilayout.LayoutHelper;
import uilayout.MeasurePolicyResult;

public final class ServiceListComposable implements ResultFunction2 {
    /**
     * A value of 0 selects the detail rows, and every other value selects the service list.
     */
    public final int kind;
    public final ServiceDiscoveryResponseDto response;

    public ServiceListComposable(ServiceDiscoveryResponseDto serviceDiscoveryResponseDto, int i) {
        this.kind = i;
        this.response = serviceDiscoveryResponseDto;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        ServiceDiscoveryResponseDto serviceDiscoveryResponseDto = this.response;
        switch (kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                // Low flag bits equal to 2 plus a skipping composer skip the whole block. For
                // example, flags 2 while skipping draws nothing, and flags 0 always draws the
                // thirteen rows.
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer2).isSkipping()) {
                    // Each row passes 6 as its flags, and rows appear in the order written, so
                    // moving these lines changes the on-screen order.
                    InfoRows.ValueRow("Display name", serviceDiscoveryResponseDto.getDisplayName(), composer2, 6);
                    InfoRows.ValueRow("Vehicle make", serviceDiscoveryResponseDto.getMake(), composer2, 6);
                    InfoRows.ValueRow("Vehicle model", serviceDiscoveryResponseDto.getModel(), composer2, 6);
                    InfoRows.ValueRow("Vehicle year", serviceDiscoveryResponseDto.getYear(), composer2, 6);
                    InfoRows.ValueRow("Vehicle id", serviceDiscoveryResponseDto.getVehicleId(), composer2, 6);
                    InfoRows.ValueRow("Driver position", serviceDiscoveryResponseDto.getDriverPosition(), composer2, 6);
                    InfoRows.ValueRow("Head unit make", serviceDiscoveryResponseDto.getHeadUnitMake(), composer2, 6);
                    InfoRows.ValueRow("Head unit model", serviceDiscoveryResponseDto.getHeadUnitModel(), composer2, 6);
                    InfoRows.ValueRow("HU software build", serviceDiscoveryResponseDto.getHeadUnitSoftwareBuild(), composer2, 6);
                    InfoRows.ValueRow("HU software version", serviceDiscoveryResponseDto.getHeadUnitSoftwareVersion(), composer2, 6);
                    InfoRows.ValueRow("Session configuration", serviceDiscoveryResponseDto.getSessionConfiguration(), composer2, 6);
                    InfoRows.ValueRow("Probe for support", serviceDiscoveryResponseDto.getProbeForSupport(), composer2, 6);
                    InfoRows.ValueRow("Native media during VR", serviceDiscoveryResponseDto.getCanPlayNativeMediaDuringVr(), composer2, 6);
                    break;
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
            default:
                Composer composer3 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer3).isSkipping()) {
                    // The empty case and the non-empty case open replace groups with different
                    // keys, so switching between them replaces the content instead of reusing it.
                    if (serviceDiscoveryResponseDto.getServices().isEmpty()) {
                        ((ComposerImpl) composer3).startReplaceGroup(-1053838483);
                        // A single text line stands in for the list when there are no services.
                        InfoRows.TextLine("No service found.", (Composer) composer3, 6);
                        ((ComposerImpl) composer3).end(false);
                        break;
                    } else {
                        ((ComposerImpl) composer3).startReplaceGroup(-1053763742);
                        // Items in the layout are spaced 10 apart.
                        Spacing spacing = DimensionConstants.spacedBy(10);
                        CenterAlignment centerAlignment = CenterAlignment.INSTANCE;
                        // The measure policy is built from that spacing and the default horizontal
                        // alignment before the node starts, so it is ready to be written onto the
                        // node below.
                        MeasurePolicy measurePolicy = BoxMeasurePolicy.create(spacing, AlignmentConstants.defaultHorizontal, (Composer) composer3, 6);
                        // The composer's compound key hash, folded to an int, is later stored on
                        // the node.
                        int keyHash = Long.hashCode(((ComposerImpl) composer3).compoundKeyHash);
                        // Captures the current composition-local map so it can be written onto the
                        // node.
                        CompositionContext compositionContext = ((ComposerImpl) composer3).currentLocalMap();
                        // Resolves the center alignment into the value that is later set as the
                        // node's modifier.
                        MeasurePolicyResult measurePolicyResult = LayoutHelper.resolve(centerAlignment, (Composer) composer3);
                        // The factory is used only when the composer is inserting, which is on
                        // first composition.
                        ApplierFactory applierFactory = ComposeNodeConstructors.nodeFactory;
                        // Creates the layout node on first composition, reuses it afterwards.
                        ((ComposerImpl) composer3).startReusableNode();
                        if (((ComposerImpl) composer3).inserting) {
                            ((ComposerImpl) composer3).createNode(applierFactory);
                        } else {
                            ((ComposerImpl) composer3).useNode();
                        }
                        // These setters write the measure policy, local map, key hash, init block
                        // and modifier onto the current node. They must run after createNode or
                        // useNode and before the node is ended.
                        ComposerHelpers.set(ComposeNodeConstructors.setMeasurePolicy, measurePolicy, (Composer) composer3);
                        ComposerHelpers.set(ComposeNodeConstructors.setLocalMap, compositionContext, (Composer) composer3);
                        ComposerHelpers.setKeyHash((Composer) composer3, keyHash, ComposeNodeConstructors.setKeyHash);
                        ComposerHelpers.applyInit((Composer) composer3, ComposeNodeConstructors.initBlock);
                        ComposerHelpers.set(ComposeNodeConstructors.setModifier, measurePolicyResult, (Composer) composer3);
                        ((ComposerImpl) composer3).startReplaceGroup(-1394604481);
                        // One numbered item per service, starting at 1.
                        int index = 0;
                        // Walks the services in list order. index counts the items already shown
                        // and next is the 1-based number given to ServiceItem, so the third
                        // service gets 3.
                        for (Object obj : serviceDiscoveryResponseDto.getServices()) {
                            int next = index + 1;
                            // index can only be negative after counting past Integer.MAX_VALUE. In
                            // that case throwIndexOverflow is called, and the throw null that
                            // follows keeps the branch from falling through.
                            if (index >= 0) {
                                InfoRows.ServiceItem(next, (ServiceDto) obj, (Composer) composer3, 0);
                                index = next;
                            } else {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                        ((ComposerImpl) composer3).end(false);
                        ((ComposerImpl) composer3).end(true);
                        ((ComposerImpl) composer3).end(false);
                        // The three end calls above close, in reverse of opening, the item group,
                        // the node (end(true)) and the non-empty replace group. Dropping one would
                        // leave the composer's groups unbalanced.
                        break;
                    }
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                    // On the skip path nothing is composed and no response getter is called.
                    break;
                }
        }
        return UnitResult.INSTANCE;
    }
}
