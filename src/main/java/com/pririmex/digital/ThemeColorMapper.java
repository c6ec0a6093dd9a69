/*
 * Copies option objects and fills their color fields from a theme, turning each resolved color int
 * into a #AARRGGBB string. The theme getters receive the owner mapper to resolve colors, and the
 * apply methods write into options.clone() and return that copy. The same class also acts as the
 * Retrofit callback for a headless session's start request, which stores the parsed response and
 * advances the session. It is also a Task listener that closes a pop-over activity.
 */
package com.pririmex.digital;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pririmex.digital.theming.embedded.EmbeddedAppFeedbackTheme;
import com.pririmex.digital.theming.prompt.MobileAppPromptTheme;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each method casts owner to the one type it needs: a ThemeColorMapper for the two apply methods,
 * a Context for getColorByResource, a HeadlessSession for onResponse and a
 * PririmexPopOverActivity for onComplete. An instance therefore only works for the methods whose
 * cast matches its owner; any other call throws ClassCastException.
 */
public final class ThemeColorMapper implements Callback, ThemingUtils, OnCompleteListener {
    public final Object owner;

    public ThemeColorMapper(final Object owner) {
        this.owner = owner;
    }

    /**
     * Every color comes from the embedded theme, resolved through the owner mapper and stored as a
     * hex string in the copy. The submit button colors are set once, and the rest are set per
     * question.
     */
    public EmbeddedFeedbackCreativeOptions applyEmbeddedFeedbackTheme(final EmbeddedFeedbackCreativeOptions options,
                                                                       final PririmexTheme theme) {
        final EmbeddedAppFeedbackTheme embeddedAppFeedbackTheme = theme.getEmbeddedAppFeedbackTheme();
        final EmbeddedFeedbackCreativeOptions newOptions = options.clone();
        final ThemeColorMapper themeColorMapper = ((ThemeColorMapper) this.owner);
        newOptions.SubmitButtonAppearance.ButtonTextColor = themeColorMapper.getHexColor(
                embeddedAppFeedbackTheme.getSubmitButtonTheme().getTextColor(themeColorMapper));
        newOptions.SubmitButtonAppearance.ButtonFillColor = themeColorMapper.getHexColor(
                embeddedAppFeedbackTheme.getSubmitButtonTheme().getFillColor(themeColorMapper));

        for (final EmbeddedFeedbackCreativeQuestion question : newOptions.Questions) {
            // Yes/no, thumb and radio colors are written to every question, whatever its type.
            question.Appearance.QuestionTextColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme.getFollowupQuestionTheme().getColor(themeColorMapper));
            question.Appearance.StarsColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme.getStarTheme().getBorderColor(themeColorMapper));
            question.Appearance.EmojiBorderColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme.getEmojiTheme().getBorderColor(themeColorMapper));
            question.Appearance.EmojiFillColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme.getEmojiTheme().getFillColor(themeColorMapper));
            question.Appearance.EmojiTintColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme.getEmojiTheme().getTintColor(themeColorMapper));
            question.Appearance.ButtonBorderColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme.getYesNoButtonsTheme().getYesButtonBorderColor(themeColorMapper));
            question.Appearance.ButtonFillColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme.getYesNoButtonsTheme().getYesButtonFillColor(themeColorMapper));
            question.Appearance.ButtonTextColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme.getYesNoButtonsTheme().getYesButtonTextColor(themeColorMapper));
            question.Appearance.NoButtonBorderColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme.getYesNoButtonsTheme().getNoButtonBorderColor(themeColorMapper));
            question.Appearance.NoButtonFillColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme.getYesNoButtonsTheme().getNoButtonFillColor(themeColorMapper));
            question.Appearance.NoButtonTextColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme.getYesNoButtonsTheme().getNoButtonTextColor(themeColorMapper));
            question.Appearance.ThumbUpBorderColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme.getThumbsButtonsTheme().getThumbUpBorderColor(themeColorMapper));
            question.Appearance.ThumbUpFillColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme.getThumbsButtonsTheme().getThumbUpFillColor(themeColorMapper));
            question.Appearance.ThumbDownBorderColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme.getThumbsButtonsTheme().getThumbDownBorderColor(themeColorMapper));
            question.Appearance.ThumbDownFillColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme.getThumbsButtonsTheme().getThumbDownFillColor(themeColorMapper));
            question.Appearance.RadioButtonFillColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme
                            .getMultipleChoiceTheme()
                            .getRadioButtonsTheme()
                            .getSelectedCircleColor(themeColorMapper));
            question.Appearance.RadioButtonUnselectedCircleColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme
                            .getMultipleChoiceTheme()
                            .getRadioButtonsTheme()
                            .getUnselectedCircleColor(themeColorMapper));
        }

        // Runs after the loop, so it overrides the follow-up text color on the first question. An
        // empty list skips it.
        final EmbeddedFeedbackCreativeQuestion initialQuestion =
                newOptions.Questions.isEmpty() ? null : newOptions.Questions.get(0);
        if (initialQuestion != null) {
            initialQuestion.Appearance.QuestionTextColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme.getInitialQuestionTheme().getColor(themeColorMapper));
        }

        // Applied last, so with a single question that question ends up with the thank-you text
        // color rather than the initial one.
        final EmbeddedFeedbackCreativeQuestion confirmationQuestion = ListUtils.lastOrNull(newOptions.Questions);
        if (confirmationQuestion != null) {
            confirmationQuestion.Appearance.QuestionTextColor = themeColorMapper.getHexColor(
                    embeddedAppFeedbackTheme.getThankYouTheme().getColor(themeColorMapper));
        }

        return newOptions;
    }

    @Override
    public int getColorByResource(final int resId) {
        // Resolves a color resource through the owner Context and falls back to opaque black
        // (#FF000000 once formatted) when the id is not found. Context.getColor needs API level 23
        // or later.
        try {
            return ((Context) this.owner).getColor(resId);
        } catch (Resources.NotFoundException e) {
            return Color.BLACK; // Fail quietly with Black here
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String getHexColor(final int colorValue) {
        // Prints all eight hex digits, alpha first and zero-padded. Negative ints print as their
        // two's-complement bits, so white (-1) becomes #FFFFFFFF and 0x336699 becomes #00336699.
        return String.format("#%08X", colorValue);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The owner must be the session that issued the start request.
        final HeadlessSession session = ((HeadlessSession) this.owner);
        try {
            // Any exception while parsing or processing, including a null body or question list,
            // is swallowed, and the session is left where it was.
            session.startResponse = new Gson().fromJson((JsonElement) response.body(), HeadlessStartResponse.class);
            String sessionId = session.startResponse.sessionId;
            for (Question question : session.startResponse.questions) {
                // Question types are filled in before proceeding, so the next step can look them
                // up by question id.
                session.questionTypes.put(question.questionId, question.type);
            }
            // Advances the session to the step that nextStep returns for it.
            session.proceed(HeadlessSession.nextStep(session));
        } catch (Exception e) {
            // an unparseable start response is ignored
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // request failures are ignored
    }

    /**
     * Writes the prompt theme's colors into a copy of the options: the background as the intercept
     * color, the headline and description text colors, and label, background and border colors for
     * both buttons.
     */
    public PopOverOptions applyPopOverTheme(final PopOverOptions options, final PririmexTheme theme) {
        final ThemeColorMapper themeColorMapper = ((ThemeColorMapper) this.owner);
        final MobileAppPromptTheme mobileAppPromptTheme = theme.getMobileAppPromptTheme();
        final PopOverOptions newOptions = options.clone();
        final Buttons newButtons = newOptions.Buttons;
        // Close button colors are only set when the options have a close button; otherwise they
        // stay as cloned.
        if (newButtons.hasCloseButton()) {
            newButtons.CloseButtonColor = themeColorMapper.getHexColor(mobileAppPromptTheme.getCloseButtonColor(themeColorMapper));
            newButtons.CloseButtonBackgroundColor = themeColorMapper.getHexColor(mobileAppPromptTheme.getCloseButtonBackgroundColor(themeColorMapper));
        }
        newOptions.SizeAndStyle.InterceptColor = themeColorMapper.getHexColor(mobileAppPromptTheme.getBackgroundColor(themeColorMapper));
        newOptions.Title.Color = themeColorMapper.getHexColor(mobileAppPromptTheme.getHeadlineTextColor(themeColorMapper));
        newOptions.Description.Color = themeColorMapper.getHexColor(mobileAppPromptTheme.getDescriptionTextColor(themeColorMapper));
        ButtonOptions buttonOne = newButtons.ButtonOne;
        ButtonOptions buttonTwo = newButtons.ButtonTwo;
        buttonOne.Color = themeColorMapper.getHexColor(mobileAppPromptTheme.getButtonOneTheme().getLabelColor(themeColorMapper));
        buttonOne.BackgroundColor = themeColorMapper.getHexColor(mobileAppPromptTheme.getButtonOneTheme().getBackgroundColor(themeColorMapper));
        buttonOne.BorderColor = themeColorMapper.getHexColor(mobileAppPromptTheme.getButtonOneTheme().getBorderColor(themeColorMapper));
        buttonTwo.Color = themeColorMapper.getHexColor(mobileAppPromptTheme.getButtonTwoTheme().getLabelColor(themeColorMapper));
        buttonTwo.BackgroundColor = themeColorMapper.getHexColor(mobileAppPromptTheme.getButtonTwoTheme().getBackgroundColor(themeColorMapper));
        buttonTwo.BorderColor = themeColorMapper.getHexColor(mobileAppPromptTheme.getButtonTwoTheme().getBorderColor(themeColorMapper));
        // For link-style buttons the label color set above is replaced with the link color, and
        // the comparison is case-sensitive.
        if (newButtons.ButtonStyle.equals("link")) {
            buttonOne.Color = themeColorMapper.getHexColor(mobileAppPromptTheme.getButtonOneTheme().getLinkColor(themeColorMapper));
            buttonTwo.Color = themeColorMapper.getHexColor(mobileAppPromptTheme.getButtonTwoTheme().getLinkColor(themeColorMapper));
        }
        return newOptions;
    }

    /**
     * Finishes the activity whether the task succeeded or failed, since its result is not
     * examined.
     */
    @Override
    public void onComplete(@NonNull Task task) {
        ((PririmexPopOverActivity) this.owner).finish();
    }

    public static boolean isThemeOverriddenThroughSdk(final EmbeddedFeedbackCreativeOptions options) {
        // A null flag counts as not overridden.
        return options.themeOverriddenThroughSdk != null && options.themeOverriddenThroughSdk;
    }
}
