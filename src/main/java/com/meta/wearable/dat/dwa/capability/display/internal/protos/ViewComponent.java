package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ViewComponent extends GeneratedMessageLite<ViewComponent, ViewComponent.Builder>
    implements ViewComponentOrBuilder {
  private int componentCase_ = 0;
  private Object component_;
  public static final int FLEX_BOX_FIELD_NUMBER = 1;
  public static final int CONTAINER_FIELD_NUMBER = 2;
  public static final int IMAGE_FIELD_NUMBER = 3;
  public static final int BUTTON_FIELD_NUMBER = 4;
  public static final int BUTTON_GROUP_FIELD_NUMBER = 5;
  public static final int TEXT_FIELD_NUMBER = 6;
  public static final int ICON_FIELD_NUMBER = 7;
  public static final int FLEX_GROW_FIELD_NUMBER = 8;
  private float flexGrow_;

  public static final int FLEX_SHRINK_FIELD_NUMBER = 9;
  private float flexShrink_;

  public static final int ALIGN_SELF_FIELD_NUMBER = 10;
  private int alignSelf_;

  private ViewComponent() {}

  public enum ComponentCase {
    FLEX_BOX(1),
    CONTAINER(2),
    IMAGE(3),
    BUTTON(4),
    BUTTON_GROUP(5),
    TEXT(6),
    ICON(7),
    COMPONENT_NOT_SET(0);
    private final int value;

    private ComponentCase(int value) {
      this.value = value;
    }

    public static ComponentCase forNumber(int value) {
      switch (value) {
        case 1:
          return FLEX_BOX;
        case 2:
          return CONTAINER;
        case 3:
          return IMAGE;
        case 4:
          return BUTTON;
        case 5:
          return BUTTON_GROUP;
        case 6:
          return TEXT;
        case 7:
          return ICON;
        case 0:
          return COMPONENT_NOT_SET;
        default:
          return null;
      }
    }
  }

  public ComponentCase getComponentCase() {
    return ComponentCase.forNumber(componentCase_);
  }

  private void clearComponent() {
    componentCase_ = 0;
    component_ = null;
  }

  /**
   * <code>.Alignment align_self = 10;</code>
   */
  public int getAlignSelfValue() {
    return alignSelf_;
  }

  /**
   * <code>.Alignment align_self = 10;</code>
   *
   * @return The alignSelf.
   */
  public Alignment getAlignSelf() {
    Alignment result = Alignment.forNumber(alignSelf_);
    return result == null ? Alignment.UNRECOGNIZED : result;
  }

  /**
   * <code>.Alignment align_self = 10;</code>
   *
   * @param value The alignment to set.
   */
  private void setAlignSelf(Alignment value) {
    alignSelf_ = value.getNumber();
  }
  /**
   * <code>.Alignment align_self = 10;</code>
   */
  private void clearAlignSelf() {

    alignSelf_ = 0;
  }

  /**
   * <code>.Alignment align_self = 10;</code>
   *
   * @param value The enum numeric value on the wire for alignSelf to set.
   */
  private void setAlignSelfValue(int value) {
    alignSelf_ = value;
  }

  /**
   *
   *
   * <pre>
   * Flex-like fields
   * </pre>
   *
   * <code>float flex_grow = 8;</code>
   *
   * @return The flexGrow.
   */
  public float getFlexGrow() {
    return flexGrow_;
  }

  /**
   *
   *
   * <pre>
   * Flex-like fields
   * </pre>
   *
   * <code>float flex_grow = 8;</code>
   *
   * @param value The flexGrow to set.
   */
  private void setFlexGrow(float value) {

    flexGrow_ = value;
  }

  /**
   *
   *
   * <pre>
   * Flex-like fields
   * </pre>
   *
   * <code>float flex_grow = 8;</code>
   */
  private void clearFlexGrow() {

    flexGrow_ = 0F;
  }

  /**
   * <code>float flex_shrink = 9;</code>
   *
   * @return The flexShrink.
   */
  public float getFlexShrink() {
    return flexShrink_;
  }

  /**
   * <code>float flex_shrink = 9;</code>
   *
   * @param value The flexShrink to set.
   */
  private void setFlexShrink(float value) {

    flexShrink_ = value;
  }

  /**
   * <code>float flex_shrink = 9;</code>
   */
  private void clearFlexShrink() {

    flexShrink_ = 0F;
  }

  /**
   * <code>.FlexBox flex_box = 1;</code>
   *
   * @return Whether the flexBox field is set.
   */
  public boolean hasFlexBox() {
    return componentCase_ == 1;
  }

  /**
   * <code>.FlexBox flex_box = 1;</code>
   *
   * @return The flexBox.
   */
  public FlexBox getFlexBox() {
    if (componentCase_ == 1) {
      return (FlexBox) component_;
    }
    return FlexBox.getDefaultInstance();
  }

  /**
   * <code>.FlexBox flex_box = 1;</code>
   *
   * @param value The flexBox to assign.
   */
  private void setFlexBox(FlexBox value) {
    value.getClass();
    component_ = value;
    componentCase_ = 1;
  }

  /** <code>.FlexBox flex_box = 1;</code> */
  private void clearFlexBox() {
    if (componentCase_ == 1) {
      componentCase_ = 0;
      component_ = null;
    }
  }

  /** <code>.FlexBox flex_box = 1;</code> */
  private void mergeFlexBox(FlexBox value) {
    value.getClass();
    if (componentCase_ == 1 && component_ != FlexBox.getDefaultInstance()) {
      component_ =
          FlexBox.newBuilder((FlexBox) component_)
              .mergeFrom(value)
              .buildPartial();
    } else {
      component_ = value;
    }
    componentCase_ = 1;
  }

  /**
   * <code>.Container container = 2;</code>
   *
   * @return Whether the container field is set.
   */
  public boolean hasContainer() {
    return componentCase_ == 2;
  }

  /**
   * <code>.Container container = 2;</code>
   *
   * @return The container.
   */
  public Container getContainer() {
    if (componentCase_ == 2) {
      return (Container) component_;
    }
    return Container.getDefaultInstance();
  }

  /**
   * <code>.Container container = 2;</code>
   *
   * @param value The container to assign.
   */
  private void setContainer(Container value) {
    value.getClass();
    component_ = value;
    componentCase_ = 2;
  }

  /** <code>.Container container = 2;</code> */
  private void clearContainer() {
    if (componentCase_ == 2) {
      componentCase_ = 0;
      component_ = null;
    }
  }

  /** <code>.Container container = 2;</code> */
  private void mergeContainer(Container value) {
    value.getClass();
    if (componentCase_ == 2 && component_ != Container.getDefaultInstance()) {
      component_ = Container.newBuilder((Container) component_).mergeFrom(value).buildPartial();
    } else {
      component_ = value;
    }
    componentCase_ = 2;
  }

  /**
   * <code>.ViewImage image = 3;</code>
   *
   * @return Whether the image field is set.
   */
  public boolean hasImage() {
    return componentCase_ == 3;
  }

  /**
   * <code>.ViewImage image = 3;</code>
   *
   * @return The image.
   */
  public ViewImage getImage() {
    if (componentCase_ == 3) {
      return (ViewImage) component_;
    }
    return ViewImage.getDefaultInstance();
  }

  /**
   * <code>.ViewImage image = 3;</code>
   *
   * @param value The image to assign.
   */
  private void setImage(ViewImage value) {
    value.getClass();
    component_ = value;
    componentCase_ = 3;
  }

  /** <code>.ViewImage image = 3;</code> */
  private void clearImage() {
    if (componentCase_ == 3) {
      componentCase_ = 0;
      component_ = null;
    }
  }

  /** <code>.ViewImage image = 3;</code> */
  private void mergeImage(ViewImage value) {
    value.getClass();
    if (componentCase_ == 3 && component_ != ViewImage.getDefaultInstance()) {
      component_ = ViewImage.newBuilder((ViewImage) component_).mergeFrom(value).buildPartial();
    } else {
      component_ = value;
    }
    componentCase_ = 3;
  }

  /**
   * <code>.ViewButton button = 4;</code>
   *
   * @return Whether the button field is set.
   */
  public boolean hasButton() {
    return componentCase_ == 4;
  }

  /**
   * <code>.ViewButton button = 4;</code>
   *
   * @return The button.
   */
  public ViewButton getButton() {
    if (componentCase_ == 4) {
      return (ViewButton) component_;
    }
    return ViewButton.getDefaultInstance();
  }

  /**
   * <code>.ViewButton button = 4;</code>
   *
   * @param value The button to assign.
   */
  private void setButton(ViewButton value) {
    value.getClass();
    component_ = value;
    componentCase_ = 4;
  }

  /** <code>.ViewButton button = 4;</code> */
  private void clearButton() {
    if (componentCase_ == 4) {
      componentCase_ = 0;
      component_ = null;
    }
  }

  /** <code>.ViewButton button = 4;</code> */
  private void mergeButton(ViewButton value) {
    value.getClass();
    if (componentCase_ == 4 && component_ != ViewButton.getDefaultInstance()) {
      component_ =
          ViewButton.newBuilder((ViewButton) component_).mergeFrom(value).buildPartial();
    } else {
      component_ = value;
    }
    componentCase_ = 4;
  }

  /**
   * <code>.ButtonGroup button_group = 5;</code>
   *
   * @return Whether the buttonGroup field is set.
   */
  public boolean hasButtonGroup() {
    return componentCase_ == 5;
  }

  /**
   * <code>.ButtonGroup button_group = 5;</code>
   *
   * @return The buttonGroup.
   */
  public ButtonGroup getButtonGroup() {
    if (componentCase_ == 5) {
      return (ButtonGroup) component_;
    }
    return ButtonGroup.getDefaultInstance();
  }

  /**
   * <code>.ButtonGroup button_group = 5;</code>
   *
   * @param value The buttonGroup to assign.
   */
  private void setButtonGroup(ButtonGroup value) {
    value.getClass();
    component_ = value;
    componentCase_ = 5;
  }

  /** <code>.ButtonGroup button_group = 5;</code> */
  private void clearButtonGroup() {
    if (componentCase_ == 5) {
      componentCase_ = 0;
      component_ = null;
    }
  }

  /** <code>.ButtonGroup button_group = 5;</code> */
  private void mergeButtonGroup(ButtonGroup value) {
    value.getClass();
    if (componentCase_ == 5 && component_ != ButtonGroup.getDefaultInstance()) {
      component_ =
          ButtonGroup.newBuilder((ButtonGroup) component_).mergeFrom(value).buildPartial();
    } else {
      component_ = value;
    }
    componentCase_ = 5;
  }

  /**
   * <code>.ViewText text = 6;</code>
   *
   * @return Whether the text field is set.
   */
  public boolean hasText() {
    return componentCase_ == 6;
  }

  /**
   * <code>.ViewText text = 6;</code>
   *
   * @return The text.
   */
  public ViewText getText() {
    if (componentCase_ == 6) {
      return (ViewText) component_;
    }
    return ViewText.getDefaultInstance();
  }

  /**
   * <code>.ViewText text = 6;</code>
   *
   * @param value The text to assign.
   */
  private void setText(ViewText value) {
    value.getClass();
    component_ = value;
    componentCase_ = 6;
  }

  /** <code>.ViewText text = 6;</code> */
  private void clearText() {
    if (componentCase_ == 6) {
      componentCase_ = 0;
      component_ = null;
    }
  }

  /** <code>.ViewText text = 6;</code> */
  private void mergeText(ViewText value) {
    value.getClass();
    if (componentCase_ == 6 && component_ != ViewText.getDefaultInstance()) {
      component_ = ViewText.newBuilder((ViewText) component_).mergeFrom(value).buildPartial();
    } else {
      component_ = value;
    }
    componentCase_ = 6;
  }

  /**
   * <code>.ViewIcon icon = 7;</code>
   *
   * @return Whether the icon field is set.
   */
  public boolean hasIcon() {
    return componentCase_ == 7;
  }

  /**
   * <code>.ViewIcon icon = 7;</code>
   *
   * @return The icon.
   */
  public ViewIcon getIcon() {
    if (componentCase_ == 7) {
      return (ViewIcon) component_;
    }
    return ViewIcon.getDefaultInstance();
  }

  /**
   * <code>.ViewIcon icon = 7;</code>
   *
   * @param value The icon to assign.
   */
  private void setIcon(ViewIcon value) {
    value.getClass();
    component_ = value;
    componentCase_ = 7;
  }

  /** <code>.ViewIcon icon = 7;</code> */
  private void clearIcon() {
    if (componentCase_ == 7) {
      componentCase_ = 0;
      component_ = null;
    }
  }

  /** <code>.ViewIcon icon = 7;</code> */
  private void mergeIcon(ViewIcon value) {
    value.getClass();
    if (componentCase_ == 7 && component_ != ViewIcon.getDefaultInstance()) {
      component_ = ViewIcon.newBuilder((ViewIcon) component_).mergeFrom(value).buildPartial();
    } else {
      component_ = value;
    }
    componentCase_ = 7;
  }

  public static ViewComponent parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ViewComponent parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ViewComponent parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ViewComponent parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ViewComponent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ViewComponent parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ViewComponent parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ViewComponent parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ViewComponent parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static ViewComponent parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ViewComponent parseFrom(CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ViewComponent parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(ViewComponent prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /** Protobuf type {@code ViewComponent} */
  public static final class Builder
      extends GeneratedMessageLite.Builder<ViewComponent, ViewComponent.Builder>
      implements ViewComponentOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    /**
     * <code>.FlexBox flex_box = 1;</code>
     *
     * @return Whether the flexBox field is set.
     */
    public boolean hasFlexBox() {
      return instance.hasFlexBox();
    }

    /**
     * <code>.FlexBox flex_box = 1;</code>
     *
     * @return The flexBox.
     */
    public FlexBox getFlexBox() {
      return instance.getFlexBox();
    }

    /**
     * <code>.FlexBox flex_box = 1;</code>
     *
     * @param value The flexBox to set.
     * @return This builder for chaining.
     */
    public Builder setFlexBox(FlexBox value) {
      copyOnWrite();
      instance.setFlexBox(value);
      return this;
    }

    /**
     * <code>.FlexBox flex_box = 1;</code>
     *
     * @param builderForValue The builder of the flexBox to set.
     * @return This builder for chaining.
     */
    public Builder setFlexBox(FlexBox.Builder builderForValue) {
      copyOnWrite();
      instance.setFlexBox(builderForValue.build());
      return this;
    }

    /**
     * <code>.FlexBox flex_box = 1;</code>
     *
     * @param value The flexBox to merge.
     * @return This builder for chaining.
     */
    public Builder mergeFlexBox(FlexBox value) {
      copyOnWrite();
      instance.mergeFlexBox(value);
      return this;
    }

    /**
     * <code>.FlexBox flex_box = 1;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearFlexBox() {
      copyOnWrite();
      instance.clearFlexBox();
      return this;
    }

    /**
     * <code>.Container container = 2;</code>
     *
     * @return Whether the container field is set.
     */
    public boolean hasContainer() {
      return instance.hasContainer();
    }

    /**
     * <code>.Container container = 2;</code>
     *
     * @return The container.
     */
    public Container getContainer() {
      return instance.getContainer();
    }

    /**
     * <code>.Container container = 2;</code>
     *
     * @param value The container to set.
     * @return This builder for chaining.
     */
    public Builder setContainer(Container value) {
      copyOnWrite();
      instance.setContainer(value);
      return this;
    }

    /**
     * <code>.Container container = 2;</code>
     *
     * @param builderForValue The builder of the container to set.
     * @return This builder for chaining.
     */
    public Builder setContainer(Container.Builder builderForValue) {
      copyOnWrite();
      instance.setContainer(builderForValue.build());
      return this;
    }

    /**
     * <code>.Container container = 2;</code>
     *
     * @param value The container to merge.
     * @return This builder for chaining.
     */
    public Builder mergeContainer(Container value) {
      copyOnWrite();
      instance.mergeContainer(value);
      return this;
    }

    /**
     * <code>.Container container = 2;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearContainer() {
      copyOnWrite();
      instance.clearContainer();
      return this;
    }

    /**
     * <code>.ViewImage image = 3;</code>
     *
     * @return Whether the image field is set.
     */
    public boolean hasImage() {
      return instance.hasImage();
    }

    /**
     * <code>.ViewImage image = 3;</code>
     *
     * @return The image.
     */
    public ViewImage getImage() {
      return instance.getImage();
    }

    /**
     * <code>.ViewImage image = 3;</code>
     *
     * @param value The image to set.
     * @return This builder for chaining.
     */
    public Builder setImage(ViewImage value) {
      copyOnWrite();
      instance.setImage(value);
      return this;
    }

    /**
     * <code>.ViewImage image = 3;</code>
     *
     * @param builderForValue The builder of the image to set.
     * @return This builder for chaining.
     */
    public Builder setImage(ViewImage.Builder builderForValue) {
      copyOnWrite();
      instance.setImage(builderForValue.build());
      return this;
    }

    /**
     * <code>.ViewImage image = 3;</code>
     *
     * @param value The image to merge.
     * @return This builder for chaining.
     */
    public Builder mergeImage(ViewImage value) {
      copyOnWrite();
      instance.mergeImage(value);
      return this;
    }

    /**
     * <code>.ViewImage image = 3;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearImage() {
      copyOnWrite();
      instance.clearImage();
      return this;
    }

    /**
     * <code>.ViewButton button = 4;</code>
     *
     * @return Whether the button field is set.
     */
    public boolean hasButton() {
      return instance.hasButton();
    }

    /**
     * <code>.ViewButton button = 4;</code>
     *
     * @return The button.
     */
    public ViewButton getButton() {
      return instance.getButton();
    }

    /**
     * <code>.ViewButton button = 4;</code>
     *
     * @param value The button to set.
     * @return This builder for chaining.
     */
    public Builder setButton(ViewButton value) {
      copyOnWrite();
      instance.setButton(value);
      return this;
    }

    /**
     * <code>.ViewButton button = 4;</code>
     *
     * @param builderForValue The builder of the button to set.
     * @return This builder for chaining.
     */
    public Builder setButton(ViewButton.Builder builderForValue) {
      copyOnWrite();
      instance.setButton(builderForValue.build());
      return this;
    }

    /**
     * <code>.ViewButton button = 4;</code>
     *
     * @param value The button to merge.
     * @return This builder for chaining.
     */
    public Builder mergeButton(ViewButton value) {
      copyOnWrite();
      instance.mergeButton(value);
      return this;
    }

    /**
     * <code>.ViewButton button = 4;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearButton() {
      copyOnWrite();
      instance.clearButton();
      return this;
    }

    /**
     * <code>.ButtonGroup button_group = 5;</code>
     *
     * @return Whether the buttonGroup field is set.
     */
    public boolean hasButtonGroup() {
      return instance.hasButtonGroup();
    }

    /**
     * <code>.ButtonGroup button_group = 5;</code>
     *
     * @return The buttonGroup.
     */
    public ButtonGroup getButtonGroup() {
      return instance.getButtonGroup();
    }

    /**
     * <code>.ButtonGroup button_group = 5;</code>
     *
     * @param value The buttonGroup to set.
     * @return This builder for chaining.
     */
    public Builder setButtonGroup(ButtonGroup value) {
      copyOnWrite();
      instance.setButtonGroup(value);
      return this;
    }

    /**
     * <code>.ButtonGroup button_group = 5;</code>
     *
     * @param builderForValue The builder of the buttonGroup to set.
     * @return This builder for chaining.
     */
    public Builder setButtonGroup(ButtonGroup.Builder builderForValue) {
      copyOnWrite();
      instance.setButtonGroup(builderForValue.build());
      return this;
    }

    /**
     * <code>.ButtonGroup button_group = 5;</code>
     *
     * @param value The buttonGroup to merge.
     * @return This builder for chaining.
     */
    public Builder mergeButtonGroup(ButtonGroup value) {
      copyOnWrite();
      instance.mergeButtonGroup(value);
      return this;
    }

    /**
     * <code>.ButtonGroup button_group = 5;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearButtonGroup() {
      copyOnWrite();
      instance.clearButtonGroup();
      return this;
    }

    /**
     * <code>.ViewText text = 6;</code>
     *
     * @return Whether the text field is set.
     */
    public boolean hasText() {
      return instance.hasText();
    }

    /**
     * <code>.ViewText text = 6;</code>
     *
     * @return The text.
     */
    public ViewText getText() {
      return instance.getText();
    }

    /**
     * <code>.ViewText text = 6;</code>
     *
     * @param value The text to set.
     * @return This builder for chaining.
     */
    public Builder setText(ViewText value) {
      copyOnWrite();
      instance.setText(value);
      return this;
    }

    /**
     * <code>.ViewText text = 6;</code>
     *
     * @param builderForValue The builder of the text to set.
     * @return This builder for chaining.
     */
    public Builder setText(ViewText.Builder builderForValue) {
      copyOnWrite();
      instance.setText(builderForValue.build());
      return this;
    }

    /**
     * <code>.ViewText text = 6;</code>
     *
     * @param value The text to merge.
     * @return This builder for chaining.
     */
    public Builder mergeText(ViewText value) {
      copyOnWrite();
      instance.mergeText(value);
      return this;
    }

    /**
     * <code>.ViewText text = 6;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearText() {
      copyOnWrite();
      instance.clearText();
      return this;
    }

    /**
     * <code>.ViewIcon icon = 7;</code>
     *
     * @return Whether the icon field is set.
     */
    public boolean hasIcon() {
      return instance.hasIcon();
    }

    /**
     * <code>.ViewIcon icon = 7;</code>
     *
     * @return The icon.
     */
    public ViewIcon getIcon() {
      return instance.getIcon();
    }

    /**
     * <code>.ViewIcon icon = 7;</code>
     *
     * @param value The icon to set.
     * @return This builder for chaining.
     */
    public Builder setIcon(ViewIcon value) {
      copyOnWrite();
      instance.setIcon(value);
      return this;
    }

    /**
     * <code>.ViewIcon icon = 7;</code>
     *
     * @param builderForValue The builder of the icon to set.
     * @return This builder for chaining.
     */
    public Builder setIcon(ViewIcon.Builder builderForValue) {
      copyOnWrite();
      instance.setIcon(builderForValue.build());
      return this;
    }

    /**
     * <code>.ViewIcon icon = 7;</code>
     *
     * @param value The icon to merge.
     * @return This builder for chaining.
     */
    public Builder mergeIcon(ViewIcon value) {
      copyOnWrite();
      instance.mergeIcon(value);
      return this;
    }

    /**
     * <code>.ViewIcon icon = 7;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearIcon() {
      copyOnWrite();
      instance.clearIcon();
      return this;
    }

    /**
     *
     *
     * <pre>
     * Flex-like fields
     * </pre>
     *
     * <code>float flex_grow = 8;</code>
     *
     * @return The flexGrow.
     */
    public float getFlexGrow() {
      return instance.getFlexGrow();
    }

    /**
     *
     *
     * <pre>
     * Flex-like fields
     * </pre>
     *
     * <code>float flex_grow = 8;</code>
     *
     * @param value The flexGrow to set.
     * @return This builder for chaining.
     */
    public Builder setFlexGrow(float value) {
      copyOnWrite();
      instance.setFlexGrow(value);
      return this;
    }

    /**
     *
     *
     * <pre>
     * Flex-like fields
     * </pre>
     *
     * <code>float flex_grow = 8;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearFlexGrow() {
      copyOnWrite();
      instance.clearFlexGrow();
      return this;
    }

    /**
     * <code>float flex_shrink = 9;</code>
     *
     * @return The flexShrink.
     */
    public float getFlexShrink() {
      return instance.getFlexShrink();
    }

    /**
     * <code>float flex_shrink = 9;</code>
     *
     * @param value The flexShrink to set.
     * @return This builder for chaining.
     */
    public Builder setFlexShrink(float value) {
      copyOnWrite();
      instance.setFlexShrink(value);
      return this;
    }

    /**
     * <code>float flex_shrink = 9;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearFlexShrink() {
      copyOnWrite();
      instance.clearFlexShrink();
      return this;
    }

    /**
     * <code>.Alignment align_self = 10;</code>
     *
     * @return The enum numeric value on the wire for alignSelf.
     */
    public int getAlignSelfValue() {
      return instance.getAlignSelfValue();
    }

    /**
     * <code>.Alignment align_self = 10;</code>
     *
     * @param value The enum numeric value on the wire for alignSelf to set.
     * @return This builder for chaining.
     */
    public Builder setAlignSelfValue(int value) {
      copyOnWrite();
      instance.setAlignSelfValue(value);
      return this;
    }

    /**
     * <code>.Alignment align_self = 10;</code>
     *
     * @return The alignSelf.
     */
    public Alignment getAlignSelf() {
      return instance.getAlignSelf();
    }

    /**
     * <code>.Alignment align_self = 10;</code>
     *
     * @param value The alignSelf to set.
     * @return This builder for chaining.
     */
    public Builder setAlignSelf(Alignment value) {
      copyOnWrite();
      instance.setAlignSelf(value);
      return this;
    }

    /**
     * <code>.Alignment align_self = 10;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearAlignSelf() {
      copyOnWrite();
      instance.clearAlignSelf();
      return this;
    }

    public ComponentCase getComponentCase() {
      return instance.getComponentCase();
    }

    public Builder clearComponent() {
      copyOnWrite();
      instance.clearComponent();
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects =
              new Object[] {
                "component_",
                "componentCase_",
                FlexBox.class,
                Container.class,
                ViewImage.class,
                ViewButton.class,
                ButtonGroup.class,
                ViewText.class,
                ViewIcon.class,
                "flexGrow_",
                "flexShrink_",
                "alignSelf_",
              };
          String info =
              "\u0000\n"
                  + "\u0001\u0000\u0001\n\n"
                  + "\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b\u0001"
                  + "\t\u0001\n"
                  + "\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case NEW_MUTABLE_INSTANCE:
        return new ViewComponent();
      case NEW_BUILDER:
        return new Builder();
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser<ViewComponent> parser = PARSER;
          if (parser == null) {
            synchronized (ViewComponent.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        {
          return (byte) 1;
        }
      case SET_MEMOIZED_IS_INITIALIZED:
        {
          return null;
        }
    }
    throw new UnsupportedOperationException();
  }

  private static final ViewComponent DEFAULT_INSTANCE;

  static {
    ViewComponent defaultInstance = new ViewComponent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ViewComponent.class, defaultInstance);
  }

  public static ViewComponent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile  Parser<ViewComponent> PARSER;

  public static Parser<ViewComponent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
