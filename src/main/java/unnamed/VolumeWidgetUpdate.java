/*
 * A two-argument function object that refreshes the service's volume widget when invoked. It
 * returns Unit when the widget exists and null when it does not. Its arguments and the
 * constructor's completion are ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import net.fenvaro.eq.bassbooster.service.EQService1;
import net.fenvaro.eq.bassbooster.widget.VolumeWidget;

public final class VolumeWidgetUpdate implements Function2<Object, Object, Object> {
    public final EQService1 service;

    public VolumeWidgetUpdate(EQService1 service, Object completion) {
        this.service = service;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EQService1 service = this.service;
        VolumeWidget volumeWidget = service.volumeWidget;
        if (volumeWidget != null) {
            volumeWidget.updateWidget(service);
            return Unit.INSTANCE;
        }
        return null;
    }
}
