/*
 * Lets the user crop an image held in an activity-shared ImageViewModel, then sends the crop to an
 * AI chat and shows the answer. Tapping Done starts an asynchronous crop, and the result comes
 * back to onCropImageComplete. That method stores the bitmap in the ViewModel as thumbnail.
 * Premium users go straight to sendImageToAi; other users first pass through the rewarded-ad path.
 * sendImageToAi sends the bitmap on an IO coroutine and, on a reply, saves the image to a file,
 * records it through the ViewModel scope and navigates with the reply text.
 */
package com.example.scientific.calculator.ui.fragments

import ads.CallbackAdapter
import ads.RewardedAdManager
import ads.isPremiumUser
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.example.scientific.calculator.ai.OpenAIChat
import com.google.android.gms.ads.rewarded.RewardedAd
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import app.ui.base2.BaseLoadingFragment
import app.ui.binding.FragmentLoadingBinding
import ads.AdState
import extensions.hide as hideView
import utils.setOnClickAction as setOnClick
import image.viewmodel.aiPromptCoroutine
import image.viewmodel.ImageViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LoadingFragment : BaseLoadingFragment(), CropImageView.OnCropImageCompleteListener {
     companion object {
          const val defaultIndex = 0
    }

    /**
     * Set only in onCreateView, so any use before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLoadingBinding
    /**
     * The ViewModel is scoped to the activity, so imageUri, thumbnail and imageLoaded are shared
     * with other fragments and outlive this fragment's view.
     */
    val viewModel: ImageViewModel by activityViewModels()
    private val openAIChat = OpenAIChat()

    /**
     * Shows the loading animation and hides the crop controls before the network call, so the user
     * cannot crop again while waiting.
     */
    fun sendImageToAi(bitmap: Bitmap) {
        binding.lottieAnimationView.visibility = View.VISIBLE
        binding.cropLayout.hideView()


        // Cancellation of lifecycleScope with the fragment's lifecycle is checked once here,
        // before the request is made.
        lifecycleScope.launch(Dispatchers.IO) {
            if (!isActive) return@launch

            openAIChat.sendImageMessage(
                "dont give me error time out if you have any problem then tell me in text. Solve this problem I need symbols like \\( x \\)",
                bitmap
            ) { response ->
                Log.d("LoadingFragment", "openAIChat: $response")
                // Only this exact string counts as a timeout. Any other reply text, including
                // other error messages, is saved and shown as an answer.
                if (response == "Error: timeout") {
                    // UI work from the reply callback is posted to the Main dispatcher rather than
                    // run on the callback's own thread.
                    lifecycleScope.launch(
                        Dispatchers.Main,
                        block = { showStableInternetDialog(this) }
                    )
                    return@sendImageMessage
                }

                // Stops before requireActivity, which would throw once the fragment is detached.
                if (!isAdded) return@sendImageMessage

                // Stores the cropped image in app storage and records it with the reply
                val context = requireActivity()
                // A random UUID in the name gives each saved image its own file in internal
                // storage.
                val file = File(context.filesDir, "image_${UUID.randomUUID()}.png")
                // use closes the stream even if compress throws. PNG is lossless, so the quality
                // value 100 has no effect.
                FileOutputStream(file).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
                val absolutePath = file.absolutePath
                // Launched in viewModelScope so the record is not cancelled when navigation tears
                // down this fragment's lifecycleScope.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = { aiPromptCoroutine(absolutePath, response, viewModel) }
                )

                // The reply reaches the next screen under the key responseText.
                val bundle = Bundle().apply {
                    putString("responseText", response)
                }
                lifecycleScope.launch(
                    Dispatchers.Main,
                    block = { navigateToAiResponse(this, bundle) }
                )
            }
        }
    }

/**
 * Receives the crop result started by the Done button. If the bitmap is null, the method returns
 * early and leaves thumbnail unchanged.
 */
@SuppressLint("SetTextI18n")
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        if (!isAdded) return

        viewModel.thumbnail = result.bitmap ?: return

        val activityContext = requireActivity()
        // Premium status decides whether the image is sent at once or only after the ad step.
        val isPremium = isPremiumUser(activityContext)

        if (isPremium) {
            sendImageToAi(viewModel.thumbnail!!)
        } else {
            // The flag is set before either ad branch is taken, so it stays set even when no ad is
            // loaded.
            AdState.pendingAd = true
            // Shows a rewarded ad before sending; without a loaded ad the image is sent right away
            val onAdDone = { sendImageToAi(viewModel.thumbnail!!) }
            // CropCompleteLogger is a (Boolean) -> Unit object, so it is called like a function to
            // log the ad outcome.
            val rewardedAdSuccessOrFailure = CropCompleteLogger
            if (RewardedAdManager.rewardedAd != null) {
                // When an ad is loaded, the send is left to RewardedAdManager calling adCallback,
                // and the callback's argument is ignored.
                RewardedAdManager.adCallback = CallbackAdapter({ _: Any? -> onAdDone() }, 0)
                // Reads the shared property into a local val so the null check smart-casts.
                val rewardedAd: RewardedAd? = RewardedAdManager.rewardedAd
                if (rewardedAd != null) {
                    // The listener runs when the user earns the reward and only logs true; the
                    // send itself comes from adCallback.
                    rewardedAd.show(activityContext) { rewardedAdSuccessOrFailure(true) }
                } else {
                    rewardedAdSuccessOrFailure(false)
                }
            } else {
                // With no loaded ad, the image is sent right away and false is logged.
                onAdDone()
                rewardedAdSuccessOrFailure(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_loading, container, false)

        // Looks up every required view, reporting the first one that is missing
        var missingId = R.id.bottomLayout
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottomLayout) != null) {
            missingId = R.id.crop_image_view
            val cropImageView = ViewBindings.findChildViewById<CropImageView>(view, R.id.crop_image_view)
            if (cropImageView != null) {
                missingId = R.id.cropLayout
                val cropLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cropLayout)
                if (cropLayout != null) {
                    missingId = R.id.done
                    val done = ViewBindings.findChildViewById<ImageView>(view, R.id.done)
                    if (done != null) {
                        missingId = R.id.headingAnswer
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.headingAnswer) != null) {
                            missingId = R.id.lottieAnimationView
                            val lottieAnimationView =
                                ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieAnimationView)
                            if (lottieAnimationView != null) {
                                missingId = R.id.searchBackBtn
                                val searchBackBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.searchBackBtn)
                                if (searchBackBtn != null) {
                                    missingId = R.id.topLayout
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.topLayout) != null) {
                                        // bottomLayout, headingAnswer and topLayout are only
                                        // checked for presence and are not passed into the
                                        // binding.
                                        binding = FragmentLoadingBinding(
                                            view as ConstraintLayout,
                                            cropImageView,
                                            cropLayout,
                                            done,
                                            lottieAnimationView,
                                            searchBackBtn
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // imageLoaded gates the resend on return. Because onStop clears it, this fires only if
        // something sets the flag again before resuming.
        if (viewModel.imageLoaded) {
            viewModel.thumbnail?.let { sendImageToAi(it) }
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.imageLoaded = false
        Log.d("LoadingFragment", "onStop: ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageUri: Uri? = viewModel.imageUri
        // One orange color is used for the crop border, its corners and the guidelines.
        val mohoColor: Int =
            Color.parseColor("#FF9F0A")

        if (isAdded) {

            binding.cropImageView.apply {
                setImageCropOptions(
                    CropImageOptions(
                        borderLineColor = mohoColor,
                        borderCornerColor = mohoColor,
                        guidelinesColor = mohoColor,
                        outputCompressFormat = Bitmap.CompressFormat.PNG
                    )
                )
                visibility = View.VISIBLE
                // The image is loaded asynchronously from the URI that another screen stored in
                // the shared ViewModel.
                setImageUriAsync(imageUri)
                guidelines = CropImageView.Guidelines.ON
                cropLabelTextColor =
                    androidx.core.content.ContextCompat.getColor(requireContext(), R.color.iconColor)
                // Without this registration, croppedImageAsync would produce no call to
                // onCropImageComplete.
                setOnCropImageCompleteListener(this@LoadingFragment)
            }
        }

        binding.done.setOnClick {
            binding.cropImageView.apply {
                // The cropped bitmap does not come back here; it arrives later through
                // onCropImageComplete.
                croppedImageAsync(
                    Bitmap.CompressFormat.JPEG,
                    90,
                    0,
                    0,
                    CropImageView.RequestSizeOptions.RESIZE_INSIDE,
                    null
                )
            }
            // thumbnail is cleared right after the crop starts, and onCropImageComplete sets it
            // again when the result arrives.
            if (viewModel.thumbnail != null) {
                viewModel.thumbnail = null
            }
        }
        binding.searchBackBtn.setOnClick { findNavController().navigateUp() }

    }
}
