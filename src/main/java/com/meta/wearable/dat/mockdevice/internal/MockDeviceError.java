/*
 * Lists the mock-device error cases, each tied to a string resource id. Each constant builds a
 * DatErrorImpl from its id and forwards both description methods to it, so the text callers see
 * comes from that delegate.
 */
package com.meta.wearable.dat.mockdevice.internal;

import android.content.Context;

import com.meta.wearable.dat.core.types.DatError;
import com.meta.wearable.dat.core.types.DatErrorImpl;
import com.meta.wearable.dat.mockdevice.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Mock-device errors. */
public enum MockDeviceError implements DatError {
    /**
     * Constants are grouped by mock area: permissions, peer building info, remote session, app
     * management, streaming, photo capture and voice invocation.
     */
    PERMISSIONS_UNSUPPORTED_MESSAGE_TYPE(R.string.dat_error_mock_permissions_unsupported_message_type),
    PEER_BUILDING_INFO_UNSUPPORTED_MESSAGE_TYPE(R.string.dat_error_mock_peer_building_info_unsupported_message_type),
    REMOTE_SESSION_ID_MISMATCH(R.string.dat_error_mock_remote_session_id_mismatch),
    REMOTE_SESSION_UNSUPPORTED_MESSAGE_TYPE(R.string.dat_error_mock_remote_session_unsupported_message_type),
    REMOTE_SESSION_DEVICE_NOT_READY(R.string.dat_error_mock_remote_session_device_not_ready),
    APP_MANAGEMENT_UNSUPPORTED_MESSAGE_TYPE(R.string.dat_error_mock_app_management_unsupported_message_type),
    APP_MANAGEMENT_UNSUPPORTED_APP_ID(R.string.dat_error_mock_app_management_unsupported_app_id),
    MOCK_STREAM_START_FAILURE(R.string.dat_error_mock_stream_start_failure),
    STREAMING_ERROR(R.string.dat_error_mock_streaming_error),
    FAILED_SENDING_VIDEO_FRAMES(R.string.dat_error_mock_failed_sending_video_frames),
    STREAMING_UNHANDLED_USER_ACTION(R.string.dat_error_mock_streaming_unhandled_user_action),
    PHOTO_CAPTURE(R.string.dat_error_mock_photo_capture),
    VOICE_INVOCATION_UNKNOWN_MESSAGE_TYPE(R.string.dat_error_mock_voice_invocation_unknown_message_type),
    VOICE_INVOCATION_FAILED_TO_PARSE_INIT_REQUEST(R.string.dat_error_mock_voice_invocation_failed_to_parse_init_request),
    VOICE_INVOCATION_FAILED_TO_PARSE_ACTION_RESPONSE(R.string.dat_error_mock_voice_invocation_failed_to_parse_action_response);

    /**
     * Built once from values(), so it keeps declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final DatErrorImpl delegate;
    private final int resourceId;

    MockDeviceError(int resourceId) {
        // The first and third arguments take DatErrorImpl's defaults.
        this.delegate = new DatErrorImpl("", resourceId, null);
        this.resourceId = resourceId;
    }

    /**
     * Returns the delegate's description, which is built from the resource id given at
     * construction.
     */
    @Override // com.meta.wearable.dat.core.types.DatError
    public final String getDescription() {
        return this.delegate.getDescription();
    }

    /**
     * Passes the caller's Context to the delegate, which holds the resource id needed to look up
     * the text.
     */
    @Override // com.meta.wearable.dat.core.types.DatError
    public final String getLocalizedDescription(Context context) {
        return this.delegate.getLocalizedDescription(context);
    }
}
