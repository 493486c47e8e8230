/*
 * Updates the presets widget, broadcasts the presets action, then asks the service to refresh its
 * widgets.
 */
package net.fenvaro.eq.bassbooster.service

internal fun refreshPresetsAndBroadcast(service: EQService) {
    EQService.getPresetsWidget(service)?.updateWidget(service)
    service.sendBroadcast(BroadcastIntents.create(service, BroadcastActions.get(service).presetsAction()))
    service.refreshWidgets()
}
