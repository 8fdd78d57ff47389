/*
 * Binding class that ButterKnife.bind finds for AiInputManageFragment by its class name. The
 * constructor looks up each bound ID in the inflated layout, casts the view to the field's type
 * and stores it on the fragment. Five clickable views get a debouncing listener that forwards to
 * onViewClicked: the voice/text toggle and the face, multimedia, send and menu buttons. Those five
 * are also kept in fields here. unbind reverses all of this, nulling the fragment's fields and
 * detaching the listeners, and it may run only once.
 */
package com.weldetra.zhuyibang.tabMessage.frag;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.emoge.NoHorizontalScrollerViewPager;
import com.weldetra.zhuyibang.tabMessage.widget.RecordVoiceButton;

public class AiInputManageFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here marks the binding as already released.
     */
    private AiInputManageFragment target;

    /**
     * This field and the four below hold the clickable views, so unbind can detach their listeners
     * after the fragment's own fields are nulled.
     */
    private View voiceOrTextView;

    private View faceView;

    private View multimediaView;

    private View sendView;

    private View menuView;

    public AiInputManageFragment_ViewBinding(final AiInputManageFragment fragment, View source) {
        this.target = fragment;

        // findRequiredViewAsType throws, naming the quoted field, if the ID is missing from the
        // layout or the view has another type.
        fragment.vpEmotionviewLayout = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'vpEmotionviewLayout'", NoHorizontalScrollerViewPager.class);
        fragment.llEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'llEmotionLayout'", LinearLayout.class);

        View view;
        // Views that have a click method are first found as plain Views and then cast, so one
        // reference serves both the fragment field and the stored view kept for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_btn_chat_voice_or_text, "field 'mIvBtnChatVoiceOrText' and method 'onViewClicked'");
        fragment.mIvBtnChatVoiceOrText = Utils.castView(view, R.id.iv_btn_chat_voice_or_text, "field 'mIvBtnChatVoiceOrText'", ImageView.class);
        this.voiceOrTextView = view;
        // The debouncing listener filters rapid repeat taps, then passes the view to
        // onViewClicked, which switches on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        fragment.mEtChatContent = Utils.findRequiredViewAsType(source, R.id.et_chat_content, "field 'mEtChatContent'", AutoCompleteTextView.class);
        fragment.mRlChatInput = Utils.findRequiredViewAsType(source, R.id.rl_chat_input, "field 'mRlChatInput'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_btn_chat_face, "field 'mIvBtnChatFace' and method 'onViewClicked'");
        fragment.mIvBtnChatFace = Utils.castView(view, R.id.iv_btn_chat_face, "field 'mIvBtnChatFace'", ImageView.class);
        this.faceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_chat_multimedia, "field 'mIvBtnChatMultimedia' and method 'onViewClicked'");
        fragment.mIvBtnChatMultimedia = Utils.castView(view, R.id.iv_btn_chat_multimedia, "field 'mIvBtnChatMultimedia'", ImageView.class);
        this.multimediaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_chat_send, "field 'mBtnChatSend' and method 'onViewClicked'");
        fragment.mBtnChatSend = Utils.castView(view, R.id.btn_chat_send, "field 'mBtnChatSend'", Button.class);
        this.sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        fragment.mRlChatMultiAndSend = Utils.findRequiredViewAsType(source, R.id.rl_chat_multi_and_send, "field 'mRlChatMultiAndSend'", RelativeLayout.class);
        fragment.mllSoftImputContainer = Utils.findRequiredViewAsType(source, R.id.ll_soft_imput_container, "field 'mllSoftImputContainer'", LinearLayout.class);
        fragment.mBtnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'mBtnVoice'", RecordVoiceButton.class);
        view = Utils.findRequiredView(source, R.id.iv_btn_message_menu, "field 'mBtnMessageMenu' and method 'onViewClicked'");
        fragment.mBtnMessageMenu = Utils.castView(view, R.id.iv_btn_message_menu, "field 'mBtnMessageMenu'", ImageView.class);
        this.menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);

            }
        });

    }

    @Override
    public void unbind() {
        AiInputManageFragment fragment = this.target;
        // A second call throws, because the first call sets target to null.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.vpEmotionviewLayout = null;
        fragment.llEmotionLayout = null;

        fragment.mIvBtnChatVoiceOrText = null;
        fragment.mEtChatContent = null;
        fragment.mRlChatInput = null;
        fragment.mIvBtnChatFace = null;
        fragment.mIvBtnChatMultimedia = null;
        fragment.mBtnChatSend = null;
        fragment.mRlChatMultiAndSend = null;
        fragment.mllSoftImputContainer = null;
        fragment.mBtnVoice = null;
        fragment.mBtnMessageMenu = null;
        // Listeners are removed from the stored views so they no longer reach the fragment through
        // the forwarding callbacks.
        this.voiceOrTextView.setOnClickListener(null);
        this.voiceOrTextView = null;
        this.faceView.setOnClickListener(null);
        this.faceView = null;
        this.multimediaView.setOnClickListener(null);
        this.multimediaView = null;
        this.sendView.setOnClickListener(null);
        this.sendView = null;
        this.menuView.setOnClickListener(null);
        this.menuView = null;

    }
}
