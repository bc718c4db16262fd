/*
 * Lets a user photograph an image with CameraX or pick one from the gallery, and hands it to the
 * loading screen through the activity-scoped ImageViewModel. Each route stores the image in
 * viewModel.imageUri, resets the message, sets isMainLayout and navigates to loadingFragment. A
 * 200 ms check in onViewCreated catches an image that was stored while navigation could not
 * happen. startCamera runs once camera permission is held and fills imageCapture and
 * cameraControl, which takePhoto and the torch toggle then use. Gallery access requests storage
 * permission, and falls back to the app's settings page after a first request when the platform
 * offers no rationale.
 */
package com.example.scientific.calculator.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import analytics.Analytics as EventLogger
import app.ui.base2.BaseImageAIFragment
import app.ui.base2.ImageAIOrientationListener
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import databinding.FragmentImageAiBinding
import kotlinx.coroutines.launch
import androidx.camera.core.CameraState
import androidx.lifecycle.LiveData
import utils.setOnClickAction
import java.io.File
import app.dialogs.AppUtils
import image.viewmodel.ImageViewModel
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

class ImageAIFragment : BaseImageAIFragment() {
    lateinit var binding: FragmentImageAiBinding
    /**
     * Set only after binding in startCamera, so torch calls made before then are dropped by the
     * safe call in updateCamera.
     */
    var cameraControl: CameraControl? = null
    var cameraProvider: ProcessCameraProvider? = null
    var cameraSelector: CameraSelector? = null
    var cameraStateFlow: LiveData<CameraState?>? = null
    var previewUseCase: Preview? = null
    /**
     * Holds the orientation listener that startCamera creates and enables on each bind.
     */
    var loadingDialog: ImageAIOrientationListener? = null
    var torchEnabled: Boolean = false
    /**
     * Stays null until startCamera binds the camera, and takePhoto returns early while it is null.
     */
    var imageCapture: ImageCapture? = null
    lateinit var videoCapture: VideoCapture<Recorder>

    private val viewModel: ImageViewModel by activityViewModels()
    private var flashMode = 1

    /**
     * Torch toggle state: 1 means the next flash tap turns the torch on, 0 means it turns it off.
     */
    private var cameraMode = 1

    /**
     * Becomes true once the user allows the first storage request, after which the settings route
     * is offered unless a rationale is due.
     */
    private var storagePermissionRequested = false

    /**
     * Receives the gallery chooser result and moves to the loading screen with the chosen image.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Cleared first, so a uri from an earlier pick is not sent on when this result carries
            // no data.
            viewModel.imageUri = Uri.EMPTY
            // With zero delay the runnable still runs only after this callback returns. The try
            // block below has therefore already stored the picked uri when loadingFragment opens.
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.resetMessage()
                viewModel.isMainLayout = true
                viewLifecycleOwner.lifecycleScope.launch {
                    findNavController().navigate(
                        R.id.loadingFragment,
                        null,
                        null
                    )
                }
            }, 0)

            try {
                val data = result.data
                val imageUri = data?.data
                imageUri?.let { uri ->
                    viewModel.imageUri = uri
                }

            } catch (e: Exception) {
                Log.d("imagePath", "$e")
            }
        }
    }

    /**
     * Result of the request made from the permission dialog: a grant opens the gallery at once,
     * and a denial only shows a toast.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                openGallery()
            } else {
                AppUtils.showToast(
                    requireActivity(),
                    getString(R.string.permission_required_message)
                )
            }
        }

    @SuppressLint("QueryPermissionsNeeded")
    private fun openGallery() {
        EventLogger.logEvent("Gallery_icon")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        pickImageLauncher.launch(Intent.createChooser(intent, "Select Picture"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_image_ai, container, false)
        binding = FragmentImageAiBinding.bind(view)

        return view
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
    ) {
        // Handles only results for request code 1001 made through the framework's older permission
        // API; the launchers in this class get their results through their own callbacks.
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery() // Call the open gallery function
            } else {
                AppUtils.showToast(
                    requireActivity(),
                    "Storage permission is required to pick an image"
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands an image not yet handed over to the loading screen after 200 ms. Exceptions are ignored, such
        // as findNavController throwing once the fragment is no longer in a NavHost.
        Handler(Looper.getMainLooper()).postDelayed({
            if (viewModel.isMainLayout || viewModel.imageUri == Uri.EMPTY) return@postDelayed
            viewModel.resetMessage()
            viewModel.isMainLayout = true
            try {
                findNavController().navigate(
                    R.id.loadingFragment,
                    null
                )
            } catch (_: Exception) {
            }
        }, 200)

        binding.imageCapture.setOnClickAction {
            viewModel.resetMessage()
            takePhoto()
        }

        binding.history.setOnClickAction {
            viewModel.resetMessage()
            findNavController().navigate(R.id.imageAIHistoryFragment)
        }

        binding.searchBackBtn.setOnClickAction {
            viewModel.resetMessage()
            findNavController().popBackStack()
        }

        // Trace from cameraMode 1: updateCamera sees 1 and turns the torch on, then cameraMode
        // becomes 0. The next tap sees 0, turns it off, and cameraMode returns to 1.
        binding.flash.setOnClickAction {
            cameraMode = if (cameraMode == 1) {
                updateCamera()
                0
            } else {
                updateCamera()
                1
            }
        }

        binding.calculatorButton.setOnClickAction {
            viewModel.resetMessage()
            findNavController().navigateUp()
        }

        // Returning false leaves the touch unconsumed, so the click action set above still fires.
        binding.imageCapture.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {}

                MotionEvent.ACTION_UP -> {}
            }
            false
        }


        binding.imageFromGallery.setOnClickAction {
            viewModel.resetMessage()
            if (Utils.hasStoragePermission(requireContext())) {
                openGallery()
            } else {
                // Android 13 (TIRAMISU) and later grant image access through READ_MEDIA_IMAGES,
                // while older releases use READ_EXTERNAL_STORAGE.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
                // On the first request, or when the platform says a rationale should be shown, the
                // permission is requested. In every other case the dialog leads to the app's settings page.
                if (!storagePermissionRequested || ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        permission
                    )
                ) {
                    // Allowing marks the permission as requested before launching, so a later
                    // denial without a rationale leads to the settings dialog.
                    AppUtils.showPermissionDialog(
                        requireActivity(),
                        "This feature needs access to your storage to pick images. Please allow access.",
                        onAllow = {
                            viewModel.resetMessage()
                            storagePermissionRequested = true
                            permissionLauncher.launch(permission)
                        },
                        onCancel = {
                            viewModel.resetMessage()
                        }
                    )
                } else {
                    // Reached after an earlier request when no rationale is due, where a new
                    // request would show no system prompt, so the user is sent to the app's
                    // settings page.
                    AppUtils.showPermissionDialog(
                        requireActivity(),
                        "This feature needs access to your storage to pick images. Please go to settings and allow access.",
                        onAllow = {
                            openAppSettings()
                        },
                        onCancel = {
                            viewModel.resetMessage()
                        }
                    )
                }
            }
        }
        // The camera is a device: the preview starts only where one exists and may be used.
        if (requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            // Without the grant, cameraPermissionLauncher asks for it and starts the camera only
            // if it is granted.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
            ) startCamera() else cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * On denial nothing starts, so the preview stays empty and capture taps do nothing because
     * imageCapture is null.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) startCamera()
        }

    /** Binds the preview and the still capture to the view's lifecycle on the back camera. */
    private fun startCamera() {
        val future = ProcessCameraProvider.getInstance(requireContext())
        future.addListener({
            // The provider future can complete after the view is destroyed, when binding and
            // viewLifecycleOwner are no longer usable.
            if (view == null) return@addListener
            val provider = future.get()
            cameraProvider = provider
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            previewUseCase = Preview.Builder().build().also {
                it.surfaceProvider = binding.previewView.surfaceProvider
            }
            imageCapture = ImageCapture.Builder().build()
            videoCapture = VideoCapture.withOutput(Recorder.Builder().build())
            val activity = requireActivity()
            val listen = ImageAIOrientationListener(this, activity)
            loadingDialog = listen
            listen.enable()
            // Releases use cases from any earlier bind, so calling startCamera again does not fail
            // on a camera that is already bound.
            provider.unbindAll()
            // Tying the bind to the view's lifecycle makes CameraX stop the camera when the view
            // is destroyed, without an explicit unbind.
            val camera = provider.bindToLifecycle(
                viewLifecycleOwner, cameraSelector!!, previewUseCase, imageCapture
            )
            // Kept for updateCamera's torch calls, and the camera state LiveData is kept alongside
            // it.
            cameraControl = camera.cameraControl
            cameraStateFlow = camera.cameraInfo.cameraState
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /** Turns the torch on when cameraMode is 1 and off otherwise; without a camera it only records the mode. */
    private fun updateCamera() {
        torchEnabled = cameraMode == 1
        cameraControl?.enableTorch(torchEnabled)
    }

    /** Saves a still to the cache and opens the crop screen on it, as a gallery pick does. */
    private fun takePhoto() {
        val capture = imageCapture ?: return
        // The millisecond timestamp gives each capture its own file name in the app's cache
        // directory.
        val file = File(requireContext().cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // A file uri is stored because the capture is written to a local file rather
                    // than obtained from a content provider.
                    viewModel.imageUri = Uri.fromFile(file)
                    // If the fragment is detached when saving ends, isMainLayout stays false with
                    // a non-empty uri. The 200 ms check in the next onViewCreated then performs
                    // the navigation skipped here.
                    viewModel.isMainLayout = isAdded
                    if (isAdded) findNavController().navigate(R.id.loadingFragment)
                }

                override fun onError(exception: ImageCaptureException) {
                    Log.d("ImageAIFragment", "takePhoto: $exception")
                }
            })
    }

    private fun openAppSettings() {
        try {
            val intent = Intent().apply {
                // This action string opens the system's details page for the package named in the
                // data uri below.
                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                data = Uri.fromParts(
                    "package",
                    "com.scientific.calculator.fraction.basiccalculator.bmi.calculator",
                    null
                )
                // Needed so the settings screen can start as its own task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        } catch (e: Exception) {
            // A failure to open settings is only logged, and the dialog has already closed.
            Log.d("error", e.toString())
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }

}
