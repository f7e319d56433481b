/*
 * Declares protobuf-lite extension fields and registers them once in a static initializer. Each
 * field is bound to a host message type, a field number, a wire kind and a Java class. Singular
 * fields take a default value, while repeated fields take only an element default. Field numbers
 * 100 to 104 are reused across hosts, since a number only has to be unique within one extended
 * message.
 */
package proto.info;

import carproto.ChargeMessage;
import carproto.EnergyMessage;
import carproto.MileageMessage;
import carproto.MileageListMessage;
import carproto.ActivityResults;
import carproto.CarInfoMessage;
import carproto.MileageData;
import carproto.SpeedMessage;

import protolite.WireKind;
import protolite.FieldKind;
import protolite.ExtensionField;
import protolite.LiteMessage;

public abstract class Extensions {
    public static final ExtensionField carInfoField;
    public static final ExtensionField carInfoListField;
    public static final ExtensionField intField;
    public static final ExtensionField energyField;
    public static final ExtensionField energyIntField;
    public static final ExtensionField mileageField;
    public static final ExtensionField boolField;
    public static final ExtensionField mileageListField;
    public static final ExtensionField speedField;
    public static final ExtensionField speedListField;
    public static final ExtensionField timeField;
    public static final ExtensionField distanceField;
    public static final ExtensionField chargeField;
    public static final ExtensionField chargeListField;

    static {
        CarInfoMessage carInfoHost = CarInfoMessage.defaultInstance;
        CarInfoValue carInfoDefault = CarInfoValue.defaultInstance;
        WireKind messageType = FieldKind.MESSAGE;
        // Message-typed singular extensions pass the element default twice, once as the field
        // default and once as the message default.
        carInfoField = LiteMessage.newSingularExtension(carInfoHost, carInfoDefault, carInfoDefault, 100, messageType, CarInfoValue.class);  //  for message types

        ActivityResults activityResults = ActivityResults.defaultInstance;
        // Uses the same number 100 and type as carInfoField, but on ActivityResults, so the two do
        // not clash.
        carInfoListField = LiteMessage.newSingularExtension(activityResults, carInfoDefault, carInfoDefault, 100, messageType, CarInfoValue.class);

        Integer i = 0;
        FieldKind int32Type = FieldKind.INT32;
        // Scalar extensions pass null for the message default; intField defaults to a boxed 0.
        intField = LiteMessage.newSingularExtension(activityResults, i, null, 101, int32Type, Integer.class);

        EnergyMessage energyHost = EnergyMessage.defaultInstance;
        EnergyValue energyDefault = EnergyValue.defaultInstance;
        energyField = LiteMessage.newSingularExtension(energyHost, energyDefault, energyDefault, 100, messageType, EnergyValue.class);
        // EnergyMessage gets the same layout as ActivityResults: a message at 100 and an int32 at
        // 101.
        energyIntField = LiteMessage.newSingularExtension(energyHost, 0, null, 101, int32Type, Integer.class);

        MileageMessage mileageHost = MileageMessage.defaultInstance;
        MileageData mileageDefault = MileageData.defaultInstance;
        // Repeated extensions take no scalar default, only the MileageData default instance for
        // their elements.
        mileageField = LiteMessage.newRepeatedExtension(mileageHost, mileageDefault, 100, messageType, MileageData.class);

        boolField = LiteMessage.newSingularExtension(mileageHost, Boolean.FALSE, null, 101, FieldKind.BOOL, Boolean.class);

        MileageListMessage mileageListHost = MileageListMessage.defaultInstance;
        // mileageField and mileageListField share number 100 and element type but attach to
        // different hosts.
        mileageListField = LiteMessage.newRepeatedExtension(mileageListHost, mileageDefault, 100, messageType, MileageData.class);

        SpeedMessage speedHost = SpeedMessage.defaultInstance;
        speedField = LiteMessage.newSingularExtension(speedHost, 0, null, 101, int32Type, Integer.class);
        // SpeedMessage carries four extensions, numbered 101 to 104, and the repeated one at 102
        // holds EnergyMessage elements.
        speedListField = LiteMessage.newRepeatedExtension(speedHost, energyHost, 102, messageType, EnergyMessage.class);
        timeField = LiteMessage.newSingularExtension(speedHost, 0, null, 103, int32Type, Integer.class);
        distanceField = LiteMessage.newSingularExtension(speedHost, 0, null, 104, int32Type, Integer.class);

        ChargeMessage chargeHost = ChargeMessage.defaultInstance;
        chargeField = LiteMessage.newSingularExtension(chargeHost, 0, null, 101, int32Type, Integer.class);
        // ChargeMessage mirrors SpeedMessage's first two extensions: an int32 at 101 and repeated
        // EnergyMessage at 102.
        chargeListField = LiteMessage.newRepeatedExtension(chargeHost, energyHost, 102, messageType, EnergyMessage.class);
    }
}
